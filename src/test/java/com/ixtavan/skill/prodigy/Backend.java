package com.ixtavan.skill.prodigy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.TinyDB;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.StubServer;

/**
 * Runs the backend stand-in once for the test JVM on the port that the build's setting names (the app
 * reaches it through prodigy.api.base), and waits for answers that arrive on the main looper.
 */
public final class Backend {
    static {
        // One server for the test JVM, though Robolectric loads this class again in its sandbox.
        synchronized (System.getProperties()) {
            if (System.getProperties().get("stub.server") == null) {
                try {
                    System.getProperties().put("stub.server", StubServer.start(Integer.getInteger("stub.port", 18089)));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public static void ensureRunning() {
    }

    /** Logs in at the stand-in and keeps the session in the store as LoginActivity does. */
    public static UserData.Data signIn(Context context, String email, String password) throws Exception {
        UserData.Data user = Consts.saveLoginData(email, password, "android", null).execute().body().data;
        TinyDB store = new TinyDB(context);
        store.putBoolean(Consts.ISLOGIN, true);
        store.saveString(Consts.LOGINAS, user.login_as);
        store.saveString(Consts.USERID, user.id);
        store.saveString(Consts.USER_DATA, new Gson().toJson(user));
        store.setBoolean(Consts.IS_NOTIFICATION_ON, "1".equals(user.read_not));
        return user;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * How many times the self-reposting runnable that owner keeps in its field "run" is queued on the
     * main looper: 1 while its label ticks, 0 once stopped, more when ticking chains pile up.
     */
    public static int queued(Object owner) throws Exception {
        Field run = owner.getClass().getDeclaredField("run");
        run.setAccessible(true);
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        head.setAccessible(true);
        Field next = Message.class.getDeclaredField("next");
        next.setAccessible(true);
        int count = 0;
        for (Message m = (Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
            if (m.getCallback() != null && m.getCallback() == run.get(owner)) count++;
        }
        return count;
    }
}
