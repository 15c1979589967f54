/*
 * Overrides no callback, so incoming messages get only FirebaseMessagingService's default
 * handling.
 */
package com.solvenix.smoqgames24.app;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

}
