/*
 * Keeps a map of controls by id, holding a single toy built in onCreate, and serves it to the
 * system through ControlPublisher. The all-available publisher receives stateless copies, sends
 * them once and completes. Publishers for given ids join the publishers list until they are
 * cancelled. Performing the toy action answers OK, rebuilds the toy as in use with the same icon,
 * and queues follow-up work on the shared EggResources executor.
 */
package com.example.easteregg.r;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.service.controls.Control;
import android.service.controls.ControlsProviderService;
import android.service.controls.DeviceTypes;
import android.service.controls.actions.ControlAction;
import android.service.controls.templates.StatelessTemplate;

import androidx.activity.ControlsPublishRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Flow;
import java.util.function.Consumer;

import app.easteregg.CatDrawable;
import app.easteregg.EggResources;
import app.tasks.TaskRunnable;

import tip.skill.tech.ora.R;

/**
 * Offers one device control, a toy. Playing with it brings a cat a moment later.
 */
public class NekoControlsService extends ControlsProviderService {
    public NekoPrefs prefs;
    /**
     * Keyed by control id; the shown code only ever puts "toy". Publishers read it and
     * performControlAction writes it.
     */
    public final HashMap<String, Control> controls = new HashMap<>();
    public final Random random = new Random();
    /**
     * Live publishers for given ids; every add and remove synchronizes on this list.
     */
    public final ArrayList<ControlPublisher> publishers = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Opens the android_r_cats store, the same file this package's NekoLand reads.
        this.prefs = new NekoPrefs(this);
        // The cat notifications are posted on this channel.
        NotificationChannel channel = new NotificationChannel("R_EGG", getString(R.string.r_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
        // Allows bubbles on this channel.
        channel.setAllowBubbles(true);
        // Creating a channel whose id already exists updates its name but keeps the user's
        // settings, so running this on every service creation is harmless.
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
        // The toy's icon is picked once per service creation by CatDrawable.pickWeighted with the
        // service's Random; the control starts in the ready state.
        this.controls.put("toy", createControl(Icon.createWithResource(this, CatDrawable.pickWeighted(this.random, EggResources.toyDrawableIds, 4)), false));
    }

    /**
     * The id is always "toy", whatever the icon; inUse only switches the status text between in
     * use and ready.
     */
    public final Control createControl(Icon icon, boolean inUse) {
        // Tapping the control opens NekoLand. From API 31, a PendingIntent must state whether it
        // is mutable, so FLAG_IMMUTABLE is needed here.
        Intent intent = new Intent("android.intent.action.MAIN").setClass(this, NekoLand.class);
        return new Control.StatefulBuilder("toy", PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                .setTitle(getString(R.string.r_control_toy_title))
                .setStructure(getString(R.string.r_controls_structure))
                .setStatusText(getString(inUse ? R.string.r_control_toy_in_use : R.string.r_control_toy_ready))
                .setCustomIcon(icon)
                .setDeviceType(DeviceTypes.TYPE_UNKNOWN)
                .setStatus(Control.STATUS_OK)
                .setControlTemplate(new StatelessTemplate("toy"))
                .build();
    }

    @Override
    public Flow.Publisher<Control> createPublisherForAllAvailable() {
        ArrayList<Control> available = new ArrayList<>();
        for (Control control : this.controls.values()) {
            // Stateless copies drop the status and template, which is the form the system expects
            // when it lists the controls that can be added.
            available.add(new Control.StatelessBuilder(control).build());
        }
        // With true, the publisher stays out of publishers, emits the list when asked and then
        // completes.
        return new ControlPublisher(available, true);
    }

    @Override
    public Flow.Publisher<Control> createPublisherFor(List<String> controlIds) {
        // The ids are stored as given and looked up at each refresh; ids missing from the map are
        // skipped.
        return new ControlPublisher(controlIds, false);
    }

    @Override
    public void performControlAction(String controlId, ControlAction action, Consumer<Integer> consumer) {
        // Any id other than "toy" is answered with RESPONSE_FAIL and changes nothing.
        if (!"toy".equals(controlId)) {
            consumer.accept(ControlAction.RESPONSE_FAIL);
            return;
        }
        // Success is reported before the state changes and before the follow-up tasks are queued.
        consumer.accept(ControlAction.RESPONSE_OK);
        // Keeps the icon chosen in onCreate; that entry is always present, because onCreate puts
        // it before any action can arrive.
        this.controls.put("toy", createControl(this.controls.get("toy").getCustomIcon(), true));
        // Both tasks receive this service and are queued after the map already holds the in-use
        // toy, so anything they read sees the new state.
        EggResources.executor.execute(new ControlsPublishRunnable(3, this));
        EggResources.executor.execute(new TaskRunnable(3, this));
    }

    /**
     * Sends the given controls and completes, or sends the current state of the controls with the
     * given ids once asked and the latest state again on each refresh until cancelled.
     */
    public final class ControlPublisher implements Flow.Publisher<Control>, Flow.Subscription {
        /**
         * Holds Control objects in complete mode or control ids in live mode; refresh tells them
         * apart with instanceof.
         */
        public final List<?> items;
        public final boolean complete;
        /**
         * Set in subscribe; request and refresh read it, so subscribe must come first.
         */
        public Flow.Subscriber<? super Control> subscriber;

        public ControlPublisher(List<?> items, boolean complete) {
            this.items = items;
            this.complete = complete;
        }

        @Override
        public void subscribe(Flow.Subscriber<? super Control> subscriber) {
            // The subscriber is stored and the publisher registered before onSubscribe, because a
            // subscriber may call request from inside onSubscribe, and that call needs both in
            // place.
            this.subscriber = subscriber;
            if (!this.complete) {
                synchronized (publishers) {
                    publishers.add(this);
                }
            }
            subscriber.onSubscribe(this);
        }

        @Override
        public void request(long n) {
            // The requested count n is not used: each request emits every item once.
            refresh();
            if (this.complete) {
                // Complete publishers were never added to publishers, so finishing needs no
                // removal.
                this.subscriber.onComplete();
            }
        }

        @Override
        public void cancel() {
            synchronized (publishers) {
                // Removing a publisher that is not in the list leaves the list unchanged.
                publishers.remove(this);
            }
        }

        public final void refresh() {
            for (Object item : this.items) {
                // A Control is sent as is; an id is looked up in the current map, so an updated
                // toy is sent on the next refresh.
                Control control = item instanceof Control ? (Control) item : controls.get(item);
                if (control != null) {
                    this.subscriber.onNext(control);
                }
            }
        }
    }
}
