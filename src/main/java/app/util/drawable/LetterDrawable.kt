/*
 * A ShapeDrawable created only through its Builder. build passes the chosen shape to the
 * superclass, the init block sets the fill colour, and draw paints the shape and then the text
 * with a second, white, centred paint. The text size is recomputed from the bounds on every draw,
 * so one instance scales to any view.
 */
package app.util.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape

/**
 * Fills its shape with a colour and draws a text, such as a word's first letter, in white in its
 * middle.
 */
class LetterDrawable private constructor(builder: Builder) : ShapeDrawable(builder.shape) {

    private val text = builder.text

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    init {
        // paint is the ShapeDrawable's own fill paint, which exists once the superclass has been
        // given the shape.
        paint.color = builder.color
    }

    // No size of its own, so that it fills the view that shows it.
    override fun getIntrinsicWidth() = -1

    override fun getIntrinsicHeight() = -1

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Half the shorter side: for 96 by 64 bounds the text size is 32.
        textPaint.textSize = minOf(bounds.width(), bounds.height()) / 2f
        // The baseline sits so that the text's height is centred on the middle of the bounds.
        val y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        // With an ascent of -30, a descent of 8 and a centre of 50, y is 50 - (8 - 30) / 2 = 61.
        canvas.drawText(text, bounds.exactCenterX(), y, textPaint)
    }

    /**
     * The defaults are a rectangle, a gray fill and empty text, so build with no setters draws a
     * plain gray box.
     */
    class Builder {
        internal var shape: Shape = RectShape()
        internal var color = Color.GRAY
        internal var text = ""

        fun setShape(shape: Shape) = apply { this.shape = shape }

        fun setColor(color: Int) = apply { this.color = color }

        fun setText(text: String) = apply { this.text = text }

        fun build() = LetterDrawable(this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
