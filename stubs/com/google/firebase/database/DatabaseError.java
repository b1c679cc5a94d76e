/*
 * Part of the Firebase Realtime Database replacement (see FirebaseDatabase): the file it serves
 * never fails a read, so no error is ever made.
 */
package com.google.firebase.database;

/**
 * Empty here, unlike Firebase's DatabaseError, which carries a code and message.
 */
public class DatabaseError {
}
