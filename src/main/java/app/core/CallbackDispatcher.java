/*
 * Adapts many callback and accessor interfaces onto one object, where kind picks a branch inside
 * methods that have several behaviours and target is the object each call acts on. Each method
 * casts target to the type it needs, so calling a method whose expected type does not match target
 * fails with ClassCastException. The constructors pick target: the no-argument one makes a
 * one-count latch with kind 11, and the int-only one makes a scratch buffer, weak map, persistable
 * bundle or pending task by kind. The methods count down or await a latch, update a connection
 * manager under its lock, complete a pending task, read and write bundle fields, and scan ID3 tags
 * from an input.
 */
package app.core;

import connection.ResultCallback;
import connection.ConnectionManager;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.google.firebase.messaging.TopicsSubscriber;
import messaging.MetadataCallback;

import com.google.android.gms.internal.ads.b41;
import com.google.android.gms.internal.ads.bl2;
import com.google.android.gms.internal.ads.cl0;
import com.google.android.gms.internal.ads.cw2;
import com.google.android.gms.internal.ads.dd1;
import com.google.android.gms.internal.ads.f91;
import com.google.android.gms.internal.ads.f9_2;
import com.google.android.gms.internal.ads.i12;
import com.google.android.gms.internal.ads.in1;
import com.google.android.gms.internal.ads.ir0;
import com.google.android.gms.internal.ads.jw1;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.mq0;
import com.google.android.gms.internal.ads.nl2;
import com.google.android.gms.internal.ads.nq0;
import com.google.android.gms.internal.ads.q1_2;
import com.google.android.gms.internal.ads.r1_2;
import com.google.android.gms.internal.ads.rk2;
import com.google.android.gms.internal.ads.s1_2;
import com.google.android.gms.internal.ads.sc1;
import com.google.android.gms.internal.ads.sw;
import com.google.android.gms.internal.ads.tm0;
import com.google.android.gms.internal.ads.um1;
import com.google.android.gms.internal.ads.wu0;
import com.google.android.gms.internal.ads.y31;
import com.google.android.gms.internal.ads.yy0;
import com.google.firebase.messaging.FirebaseMessaging;

import client.AdErrorInfo;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * Methods without a switch ignore kind and assume target's type directly.
 */
public final class CallbackDispatcher implements ResultCallback, ir0, i12, dd1, jw1, wu0, OnSuccessListener, OnFailureListener, OnCanceledListener, com.onesignal.i_2 {
    /**
     * Set once in a constructor; only c, e, onSuccess, p and zza branch on it.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void c(Object value) {
        // Only kind 4 has its own branch; every other kind treats target as nl2 and value as l60.
        switch (kind) {
            default:
                nl2 nl2Impl = (nl2) target;
                l60 consumer = (l60) value;
                // reads the field so that its class gets initialised
                int unused = rk2.X;
                consumer.r(nl2Impl.e, nl2Impl.l);
                break;
            case 4:
                mq0 mq0Impl = (mq0) target;
                ((nq0) value).f(mq0Impl.j.f0);
                break;
        }
    }

    @Override
    public final void e(Object value) {
        switch (kind) {
            case 5:
                ((b41) target).c.Y((um1) value);
                break;
            case 6:
                ((cl0) value).b();
                break;
            default:
                // Under the sc1 monitor, any previous p first gets a(), then the new value is
                // stored and gets b(). zza with kind 7 clears p under the same monitor, so the
                // swap and the clear never interleave.
                synchronized ((sc1) target) {
                    tm0 tmp = ((sc1) target).p;
                    if (tmp != null) {
                        tmp.a();
                    }

                    ((sc1) target).p = (cl0) value;
                    ((sc1) target).p.b();
                }
        }

    }

    @Override
    public final void onSuccess(Object result) {
        // With the no-argument constructor the latch starts at 1, so a single success releases
        // anyone blocked in zza.
        switch (kind) {
            case 11:
                ((CountDownLatch) target).countDown();
                break;
            default:
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                TopicsSubscriber payload = (TopicsSubscriber) result;
                if (messaging.isAutoInitEnabled() && payload.queue.peek() != null) {
                    boolean running;
                    // syncScheduledOrRunning is read under the payload's own monitor.
                    synchronized (payload) {
                        running = payload.syncScheduledOrRunning;
                    }
                    // A sync with zero delay is started only when none is scheduled or running, so
                    // a success arriving while one is pending starts no second sync.
                    if (!running) {
                        payload.syncWithDelaySecondsInternal(0L);
                    }
                }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        ((ConnectionManager) target).lock.lock();

        // The result is stored and the state recomputed while the manager's lock is held; finally
        // releases the lock even if updateState throws.
        try {
            ((ConnectionManager) target).connectionResult = result;
            ConnectionManager.updateState((ConnectionManager) target);
        } finally {
            ((ConnectionManager) target).lock.unlock();
        }

    }

    @Override
    public final void onConnected(Bundle hint) {
        ((ConnectionManager) target).lock.lock();

        try {
            // The first hint is kept as given; later non-null hints are merged with putAll, so
            // their keys overwrite earlier ones, and a null hint changes nothing.
            if (((ConnectionManager) target).connectionHint == null) {
                ((ConnectionManager) target).connectionHint = hint;
            } else if (hint != null) {
                ((ConnectionManager) target).connectionHint.putAll(hint);
            }

            ((ConnectionManager) target).connectionResult = ConnectionResult.RESULT_SUCCESS;
            // Success is recorded after the hint merge whether or not a hint was given.
            ConnectionManager.updateState((ConnectionManager) target);
        } finally {
            ((ConnectionManager) target).lock.unlock();
        }

    }

    @Override
    public final void onConnectionSuspended(int cause, boolean remote) {
        ((ConnectionManager) target).lock.lock();

        try {
            // Suspension is reported to the listener only when it is not already flagged and the
            // other result succeeded. For example, if otherResult succeeded, the first call sets
            // suspended and notifies the listener, and the next call finds the flag, clears it and
            // goes to handleSuspended.
            if (((ConnectionManager) target).suspended || ((ConnectionManager) target).otherResult == null || !((ConnectionManager) target).otherResult.isSuccess()) {
                ((ConnectionManager) target).suspended = false;
                ConnectionManager.handleSuspended((ConnectionManager) target, cause, remote);
                return;
            }

            ((ConnectionManager) target).suspended = true;
            ((ConnectionManager) target).listener.onSuspended(cause);
        } finally {
            ((ConnectionManager) target).lock.unlock();
        }
    }

    @Override
    public final void p(Throwable error) {
        // Kind 5 drops the error; all other kinds turn it into AdErrorInfo through the f91's
        // a().c(), hand that to d, then pass its code, a label and the error to in1.b.
        switch (kind) {
            default:
                f91 f91Impl = (f91) target;
                AdErrorInfo errorInfo = f91Impl.a.c().a(error);
                f91Impl.d.c(errorInfo);
                in1.b(errorInfo.code, "DelayedBannerAd.onFailure", error);
                return;
            case 5:
                return;
        }

    }

    /**
     * The complete flag is checked and set under the task's lock, so only the first caller stores
     * its exception; waiters are woken and listeners notified while the lock is still held.
     */
    public final void setException(Exception exception) {
        PendingTask task = (PendingTask) target;
        boolean set;
        synchronized (task.lock) {
            if (task.complete) {
                set = false;
            } else {
                task.complete = true;
                task.exception = exception;
                task.lock.notifyAll();
                task.notifyListeners();
                set = true;
            }
        }
        // The exception is thrown after the lock is released, so a second outcome fails loudly
        // instead of being dropped.
        if (!set) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public final void setResult(Object result) {
        // A false return from trySetResult is reported the same way as a repeated setException.
        if (!((PendingTask) target).trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    /**
     * Reads one 10-byte header per loop pass and adds each tag's full length to peekedBytes.
     * Decoding is tried on each tag until one yields metadata, and after that each tag body is
     * only skipped. For example, tags with tagLength 100 and 50 give peekedBytes 110 + 60 = 170.
     * Returns null when no tag is found or none decodes.
     */
    public final sw parseId3Tag(cw2 input, MetadataCallback framePredicate) {
        y31 scratch = (y31) target;
        sw metadata = null;
        int peekedBytes = 0;

        while (true) {
            try {
                // lets the checked EOFException be caught below
                if (false) {
                    throw (EOFException) null;
                }
                // Fills the first 10 bytes of scratch.a; an EOFException here ends the scan.
                input.j(scratch.a, 0, 10, false);
            } catch (EOFException e) {
                break;
            }

            // Rewinds scratch so n() reads the marker from the bytes just filled.
            scratch.e(0);
            // A header without the expected marker ends the scan, and its 10 bytes are not added
            // to peekedBytes.
            if (scratch.n() != 4801587) {
                break;
            }

            // Moves past the three bytes between marker and size field, which the decoding below
            // reads as version, one skipped byte and flags.
            scratch.f(3);
            int tagLength = scratch.l();
            // Adds the 10 header bytes, so a tagLength of 100 gives 110.
            int totalLength = tagLength + 10;
            parse:
            {
                if (metadata == null) {
                    byte[] tagData = new byte[totalLength];
                    // Copies the header already read, so the decoder sees the whole tag from
                    // offset 0 and reads only the body from input.
                    System.arraycopy(scratch.a, 0, tagData, 0, 10);
                    input.j(tagData, 10, tagLength, false);
                    ArrayList frames = new ArrayList<>();
                    y31 data = new y31(totalLength, tagData);
                    q1_2 header;
                    readHeader:
                    {
                        // c - b is used as the bytes left, as in the frame loop below; fewer than
                        // 10 cannot hold a header.
                        if (data.c - data.b < 10) {
                            yy0.d("Id3Decoder", "Data too short to be an ID3 tag");
                            header = null;
                        } else {
                            int marker = data.n();
                            if (marker == 4801587) {
                                int majorVersion = data.m();
                                data.f(1);
                                int flags = data.m();
                                int framesSize = data.l();
                                // Version 2 with flag 0x40 set is rejected.
                                if (majorVersion == 2) {
                                    if ((flags & 0x40) != 0) {
                                        yy0.d("Id3Decoder", "Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                                        header = null;
                                        break readHeader;
                                    }
                                } else if (majorVersion == 3) {
                                    // For version 3, the extended header size from h() is skipped,
                                    // and that size plus 4 is taken off framesSize; a size of 6
                                    // removes 10.
                                    if ((flags & 0x40) != 0) {
                                        int extendedHeaderSize = data.h();
                                        data.f(extendedHeaderSize);
                                        framesSize -= extendedHeaderSize + 4;
                                    }
                                } else {
                                    if (majorVersion != 4) {
                                        yy0.d("Id3Decoder", f9_2.a("Skipped ID3 tag with unsupported majorVersion=", majorVersion));
                                        header = null;
                                        break readHeader;
                                    }

                                    // For version 4, the size from l() is skipped minus 4, yet the
                                    // full size is taken off framesSize.
                                    if ((flags & 0x40) != 0) {
                                        int extendedHeaderSize = data.l();
                                        data.f(extendedHeaderSize - 4);
                                        framesSize -= extendedHeaderSize;
                                    }

                                    // In version 4, flag 0x10 takes another 10 bytes off
                                    // framesSize.
                                    if ((flags & 0x10) != 0) {
                                        framesSize -= 10;
                                    }
                                }

                                // Flag 0x80 sets the unsynchronized flag only for versions 2 and
                                // 3.
                                boolean unsynchronized = majorVersion < 4 && (flags & 0x80) != 0;
                                header = new q1_2(majorVersion, framesSize, unsynchronized);
                            } else {
                                yy0.d("Id3Decoder", "Unexpected first three bytes of ID3 tag header: 0x"
                                        .concat(String.valueOf(String.format("%06X", Integer.valueOf(marker)))));
                                header = null;
                            }
                        }
                    }

                    if (header != null) {
                        int framesStart = data.b;
                        int version = header.a;
                        int frameHeaderSize;
                        // Version 2 frame headers are 6 bytes; versions 3 and 4 use 10.
                        if (version == 2) {
                            frameHeaderSize = 6;
                        } else {
                            frameHeaderSize = 10;
                        }

                        int framesSize = header.c;
                        if (header.b) {
                            framesSize = r1_2.d(framesSize, data);
                        }

                        // Limits data to the end of the frames, so frame parsing stops there.
                        data.d(framesStart + framesSize);
                        boolean lenientSizes;
                        // A failed check is retried once in lenient mode, for version 4 only; if
                        // that passes, frames are parsed with lenientSizes true.
                        if (!r1_2.i(data, version, frameHeaderSize, false)) {
                            if (version != 4 || !r1_2.i(data, 4, frameHeaderSize, true)) {
                                yy0.d("Id3Decoder", "Failed to validate ID3 tag with majorVersion=" + version);
                                metadata = null;
                                break parse;
                            }
                            lenientSizes = true;
                        } else {
                            lenientSizes = false;
                        }

                        // Frames are read while a whole frame header still fits; a null from e
                        // drops that frame.
                        while (data.c - data.b >= frameHeaderSize) {
                            s1_2 frame = r1_2.e(version, data, lenientSizes, frameHeaderSize, framePredicate);
                            if (frame != null) {
                                frames.add(frame);
                            }
                        }

                        // An empty frame list still gives non-null metadata, which stops decoding
                        // of later tags.
                        metadata = new sw(frames);
                    } else {
                        metadata = null;
                    }
                } else {
                    // Once metadata exists, a later tag's body is only passed to p.
                    input.p(tagLength, false);
                }
            }

            peekedBytes += totalLength;
        }

        // After the loop f is zeroed, then p is called with the total; peekedBytes is 0 when no
        // header matched.
        input.f = 0;
        input.p(peekedBytes, false);
        return metadata;
    }

    @Override
    public final void zza() {
        try {
            // The default kind blocks until the latch reaches zero; kind 7 clears the sc1 p under
            // the monitor that e uses.
            switch (kind) {
                default:
                    ((CountDownLatch) target).await();
                    break;
                case 7:
                    synchronized ((sc1) target) {
                        ((sc1) target).p = null;
                    }
            }
        } catch (InterruptedException e) {
            // zza declares no checked exceptions, so the InterruptedException is rethrown
            // unchanged through sneakyThrow.
            throw CallbackDispatcher.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Cancellation and failure also count down, so zza returns however the task ends.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * These accessors expect a PersistableBundle target, such as the one made for kind 13.
     */
    @Override
    public final boolean b() {
        return ((PersistableBundle) target).containsKey("android_notif_id");
    }

    /**
     * getLong gives 0 for a missing timestamp, and that is boxed to Long.
     */
    @Override
    public final Long d() {
        return ((PersistableBundle) target).getLong("timestamp");
    }

    @Override
    public final boolean g() {
        return com.onesignal.j_2.a((PersistableBundle) target);
    }

    @Override
    public final Object i() {
        return (PersistableBundle) target;
    }

    @Override
    public final Integer k() {
        // getInt gives 0 for a missing id; b() is what tells absence apart.
        return ((PersistableBundle) target).getInt("android_notif_id");
    }

    /**
     * Returns the json_payload string, or null if it was never set.
     */
    @Override
    public final String l(String key) {
        return ((PersistableBundle) target).getString("json_payload");
    }

    /**
     * A null timestamp throws NullPointerException when unboxed for putLong.
     */
    @Override
    public final void n(Long timestamp) {
        ((PersistableBundle) target).putLong("timestamp", timestamp);
    }

    @Override
    public final void o(String payload) {
        ((PersistableBundle) target).putString("json_payload", payload);
    }

    /**
     * Maps media_type 0 to 2 and 1 to 1; anything else, including a missing value read as -1,
     * gives 3.
     */
    public final int getMediaType() {
        int mediaType = ((JSONObject) target).optInt("media_type", -1);
        switch(mediaType) {
            case 0:
                return 2;
            case 1:
                return 1;
            default:
                return 3;
        }
    }

    @Override
    public final Object zza_2() {
        return (bl2) target;
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original throwable propagates; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

    /**
     * The latch starts at 1, so one countDown from onSuccess, onFailure or onCanceled releases
     * zza.
     */
    public CallbackDispatcher() {
        kind = 11;
        target = new CountDownLatch(1);
    }

    public CallbackDispatcher(ConnectionManager manager) {
        kind = 1;
        target = manager;
    }

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 2 gets a scratch buffer sized 10, the header length parseId3Tag reads into it. Any kind
     * other than 2, 3 and 13 gets a new PendingTask.
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
        if (kind == 2) {
            target = new y31(10);
        } else if (kind == 3) {
            target = new WeakHashMap<>();
        } else if (kind == 13) {
            target = new PersistableBundle();
        } else {
            target = new PendingTask<>();
        }
    }
}
