/*
 * Part of the Firebase Realtime Database replacement (see FirebaseDatabase): the value at a path.
 */
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * A new instance of the class, made with its no-argument constructor, whose fields take the
     * JSON object's values of the same names; null where the path holds no object.
     */
    public <T> T getValue(Class<T> type) {
        // Any value that is not a JSON object gives null here, while Firebase throws a
        // DatabaseException when it cannot map a plain value to a class.
        if (!(value instanceof JSONObject)) {
            return null;
        }
        JSONObject json = (JSONObject) value;
        try {
            T instance = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                Object fieldValue = json.opt(field.getName());
                if (fieldValue == null || fieldValue == JSONObject.NULL) {
                    continue;
                }
                if (field.getType() == int.class) {
                    fieldValue = ((Number) fieldValue).intValue();
                }
                field.setAccessible(true);
                field.set(instance, fieldValue);
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + type.getName(), e);
        }
    }
}
