/*
 * Drives CheckActivity's check screen from messages on this handler's thread, reading and changing
 * the activity's shared fields frameIndex, tickCount, loopCount, checkRunning and
 * timeoutScheduled. Progress ticks step the frame animation and the percentage. After enough full
 * passes over the frames, the check ends either as complete or as timed out, depending on the two
 * flags. Broadcast messages set those flags, schedule the timeout once, or swap the scrolling text
 * for the check messages.
 */
package com.eldatro.car;

import android.os.Handler;
import android.os.Message;

import com.eldatro.model.Remote;

/**
 * 事件处理类
 */
class CheckHandler extends Handler {
    /**
     * Owning activity; every case reads or writes its fields directly, so those fields must be set
     * up before the first message arrives.
     */
    final CheckActivity activity;

    CheckHandler(CheckActivity act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes: 200 is a progress tick from ProgressTask, 300 and 500 come from
        // CheckRemoteReceiver, 400 from TimeoutTask. All run on this handler's thread.
        switch (msg.what) {
            case 200:
                // A tick posted just before the check ended (the timer cancelled) is dropped.
                if (activity.timer == null)
                    break;
                // 切换动画帧并刷新百分比
                activity.checkImage.setBackgroundResource(activity.frameIds.get(activity.frameIndex));
                // frameIndex is advanced only after the current frame is shown, so frameIds.get
                // never sees an index equal to the list size; the wrap below resets it first.
                activity.frameIndex++;
                activity.tickCount++;
                // Integer percentage of 240 ticks, e.g. tickCount 120 gives 120*100/240 = 50%, and
                // tick 240 gives 100%; later ticks would show more than 100.
                activity.percentText.setText((activity.tickCount * 100 / 240) + "%");
                // One full pass over the frames finishes here; the eighth finished pass ends the
                // check.
                if (activity.frameIndex == activity.frameIds.size()) {
                    activity.frameIndex = 0;
                    activity.loopCount++;
                    if (activity.loopCount >= 8) {
                        // Either a type-9 broadcast (timeout scheduled) or a type-20 broadcast
                        // (check running) counts as a reply, so the check is completed; with
                        // neither, it is treated as a timeout.
                        if (activity.checkRunning || activity.timeoutScheduled) {
                            activity.onCheckComplete();
                        } else {
                            activity.onTimeout();
                        }
                    }
                }
                break;
            case 300:
                // The flag makes the timeout get scheduled only once, however many code-300
                // messages arrive.
                if (!activity.timeoutScheduled) {
                    activity.timeoutScheduled = true;
                    activity.scheduleTimeout();
                }
                break;
            case 400:
                // 由 TimeoutTask 触发
                activity.onCheckComplete();
                break;
            case 500:
                // Only the first code-500 message is acted on; later ones are ignored while
                // checkRunning stays true.
                if (!activity.checkRunning) {
                    activity.checkRunning = true;
                    Remote data = (Remote) msg.obj;
                    // Content of "0" after trimming surrounding spaces takes the flameout path;
                    // any other content starts showing the check messages.
                    if (data.getContent().trim().equals("0")) {
                        activity.onFlameout();
                    } else {
                        // The running text view is stopped before its list is replaced and
                        // restarted with the first check message shown.
                        activity.messageView.stop();
                        activity.logMessages = activity.getCheckMessages();
                        activity.messageView.setCurrentText(activity.logMessages.get(0));
                        activity.messageView.setTextList(activity.logMessages);
                        activity.messageView.start();
                    }
                }
                break;
        }
    }
}
