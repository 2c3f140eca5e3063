// Stand-in for Firebase Storage's StorageReference: a plain holder with no remote file behind it.
package com.google.firebase.storage;

public class StorageReference {
    StorageReference() {
    }
}
