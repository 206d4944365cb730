/*
 * A Kotlin no-argument function that, when invoked, reads one group's items from the controller's
 * FetchHandler. It then posts them to callback on the controller's UI Handler and returns Unit.
 */
package com.appx.core.adapter;

import android.os.Handler;

import app.fetch.FetchController;
import app.fetch.FetchHandler;

import fetchcore.ResultCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GroupQueryAction implements Function0 {
    public final FetchController controller;
    public final int groupId;
    public final ResultCallback callback;

    public GroupQueryAction(FetchController controller, int groupId, ResultCallback callback, int kind) {
        this.controller = controller;
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // The lookup runs on whatever thread calls invoke. Only delivery of the result moves to
        // the handler's thread.
        List items = ((FetchHandler) controller.fetchHandler).getByGroup(groupId);
        ((Handler) controller.uiHandler).post(() -> callback.onResult(items));
        return Unit.INSTANCE;
    }
}
