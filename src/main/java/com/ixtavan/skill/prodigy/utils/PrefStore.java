package com.ixtavan.skill.prodigy.utils;

import android.content.Context;

/**
 * The name MyFcmListenerService uses for the store: the same preferences as TinyDB.
 */
public class PrefStore extends TinyDB {

    public PrefStore(Context context) {
        super(context);
    }
}
