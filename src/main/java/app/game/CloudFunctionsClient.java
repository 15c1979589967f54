/*
 * Calls Firebase HTTPS callable functions by name and turns each reply into a plain value: either
 * the whole returned map or the integer stored under "res". callWithClientInfo first adds one
 * entry to the caller's argument map, then calls the function in the same way. logError formats
 * failures from these tasks for the log.
 */
package app.game;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.FirebaseFunctionsException;
import com.google.firebase.functions.HttpsCallableResult;

import app.navigation.RandomIdGenerator;

import java.util.Map;

public class CloudFunctionsClient {

    private FirebaseFunctions functions;

    public CloudFunctionsClient() {
        // Uses the Functions instance for the europe-west2 region, so the named functions are
        // looked up in that region.
        functions = FirebaseFunctions.getInstance("europe-west2");
    }

    public CloudFunctionsClient(FirebaseFunctions functions) {
        this.functions = functions;
    }

    /**
     * Changes the caller's map in place. The key comes from SignatureUtil.payloadName(), and the
     * value is a fresh random id followed directly by the signature fingerprint, with no
     * separator.
     */
    private static void addClientInfo(MainActivity context, Map<String, Object> data) {
        String signatureName = SignatureUtil.payloadName();
        String rubbish = new RandomIdGenerator().nextId() + SignatureUtil.getSignatureFingerprint(context);
        data.put(signatureName, rubbish);
    }

    /**
     * Inside continueWith, getResult throws if the call failed, so the returned task fails too. A
     * reply that is not a map fails it with a ClassCastException.
     */
    private static Map extractMap(Task task) {
        return (Map) ((HttpsCallableResult) task.getResult()).getData();
    }

    private static Map extractPayload(Task task) {
        return (Map) ((HttpsCallableResult) task.getResult()).getData();
    }

    /**
     * A reply without "res" gives null, and a value under "res" that is not an Integer fails the
     * task.
     */
    private static Integer extractResultCode(Task task) {
        return (Integer) ((Map) ((HttpsCallableResult) task.getResult()).getData()).get("res");
    }

    public Task<Map<String, Object>> call(String name, Map<String, Object> data) {
        return this.functions.getHttpsCallable(name).call(data).continueWith(task -> extractMap((Task) task));
    }

    public Task<Map<String, Object>> callWithClientInfo(MainActivity context, String name, Map<String, Object> data) {
        addClientInfo(context, data);
        return this.functions.getHttpsCallable(name).call(data).continueWith(task -> extractPayload((Task) task));
    }

    public Task<Integer> callForInteger(String name, Map<String, Object> data) {
        return this.functions.getHttpsCallable(name).call(data).continueWith(task -> extractResultCode((Task) task));
    }

    /**
     * Logs under the tag "smok". For function errors the message includes the error code and any
     * details attached to the exception.
     */
    public void logError(Exception e) {
        String msg;
        if (e instanceof FirebaseFunctionsException) {
            FirebaseFunctionsException f = (FirebaseFunctionsException) e;
            FirebaseFunctionsException.Code errorCode = f.getCode();
            Object details = f.getDetails();
            msg = "FirebaseFunctionException: " + errorCode + " " + details;
        } else {
            msg = "Exception: " + e;
        }
        Log.e("smok", msg);
    }
}
