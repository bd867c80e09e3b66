package com.galvirel.cjld.bookView;

import android.os.Handler;

/**
 * The reader's link to its models: it holds their TaskManager and hands their callback messages
 * to the Handler that listens (the reading screen), on that Handler's thread.
 */
public class BookClient {
    private final TaskManager taskManager = new TaskManager();
    private Handler callback;

    public BookClient() {
        // The manager is set up once, together with the client.
        taskManager.init(-1);
    }

    public TaskManager getTaskManager() {
        return taskManager;
    }

    /** Who gets the messages from now on; null for nobody. */
    public void setCallback(Handler callback) {
        this.callback = callback;
    }

    public boolean sendCallBackMsg(int what) {
        return sendCallBackMsg(what, 0, 0, null);
    }

    public boolean sendCallBackMsg(int what, Object obj) {
        return sendCallBackMsg(what, 0, 0, obj);
    }

    public boolean sendCallBackMsg(int what, int arg1, int arg2) {
        return sendCallBackMsg(what, arg1, arg2, null);
    }

    /** False when nobody listens. */
    public boolean sendCallBackMsg(int what, int arg1, int arg2, Object obj) {
        // The field is read once, so a setCallback(null) between the check and the send cannot
        // leave a null handler.
        Handler handler = callback;
        // The message runs later on the handler's thread. sendMessage also answers false when it
        // cannot queue the message.
        return handler != null && handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
    }
}
