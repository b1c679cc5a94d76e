/*
 * Small working replacement for Firebase Realtime Database, which is not served here. It serves
 * the JSON tree of a file: stubs/firebase-database.json, or the file that the system property
 * firebase.database.file names.
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {
    private final Object root;

    private FirebaseDatabase(Object root) {
        this.root = root;
    }

    /**
     * Each call rereads the file and gives a new instance, while Firebase returns one shared
     * instance.
     */
    public static FirebaseDatabase getInstance() {
        String file = System.getProperty("firebase.database.file", "stubs/firebase-database.json");
        try {
            return new FirebaseDatabase(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(root);
    }
}
