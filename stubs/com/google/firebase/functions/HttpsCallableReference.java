// Stand-in for Cloud Functions for Firebase's HttpsCallableReference: the call goes to the game server stand-in,
// with the uid and name of the caller's FirebaseAuth user (null when signed out), and its reply goes through JSON number
// decoding as the real client does (whole numbers as Integer, or Long when too large).
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import gameserver.CallableFunctions;

public class HttpsCallableReference {
    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    /**
     * Answered before returning, so the task is already complete; the real call runs
     * asynchronously over HTTPS.
     */
    public Task<HttpsCallableResult> call(Object data) {
        FirebaseUser user = FirebaseAuth.getInstance(functions.getApp()).getCurrentUser();
        try {
            Object reply = CallableFunctions.call(functions.getApp(), name, json(data),
                    user == null ? null : user.getUid(), user == null ? null : user.getDisplayName());
            return Tasks.forResult(new HttpsCallableResult(json(reply)));
        } catch (CallableFunctions.NotFound e) {
            return Tasks.forException(new FirebaseFunctionsException("NOT_FOUND", FirebaseFunctionsException.Code.NOT_FOUND, null));
        } catch (RuntimeException e) {
            return Tasks.forException(new FirebaseFunctionsException("INTERNAL", FirebaseFunctionsException.Code.INTERNAL, null, e));
        }
    }

    /** The value as it comes out of a JSON round trip. */
    private static Object json(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(e.getKey()), json(e.getValue()));
            }
            return map;
        }
        if (value instanceof Iterable) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Iterable<?>) value) {
                list.add(json(o));
            }
            return list;
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (value instanceof Long || d == Math.rint(d) && !Double.isInfinite(d)) {
                long l = ((Number) value).longValue();
                return l == (int) l ? (Object) (int) l : (Object) l;
            }
            return d;
        }
        return value;
    }
}
