// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (the served firebase-messaging 26 needs
// firebase-common 23 and its Kotlin 2 closure): a Service that receives no messages, as nothing sends any here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
