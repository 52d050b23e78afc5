/*
 * Runs assorted library-level classes under Robolectric and checks each one's concrete results: a
 * multi-purpose CallbackDispatcher, native library loading and buffer encoding, a loader registry,
 * startup initializers with dependency order and cycle detection, backend factories and request
 * value objects, cache keys, parcel decoding of a sign-in account, content commits to a view, and
 * package name lookup. The test classes A to D are startup initializers whose dependencies form a
 * chain (A needs B) and a cycle (C and D need each other), and the shared created list records the
 * order in which create runs. Helper methods build raw byte inputs by hand: ID3 tags and
 * length-prefixed parcel fields.
 */
package com.lanvevan.amoledwallpapers;

import android.app.Application;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.lifecycle.ProcessLifecycleInitializer;

import app.backend.AutoValue_BackendRequest;
import app.backend.BackendFactory;
import app.backend.BackendImpl;
import app.cache.LibraryLoader;
import app.cache.NullCacheKey;
import app.cache.StringCacheKey;
import app.codec.LoaderRegistry;
import app.core.CallbackDispatcher;
import app.core.PendingTask;
import app.input.InputConnectionInfo;
import app.input.InputContentCommitter;
import app.resources.PackageNames;
import app.startup.AppInitializer;
import app.startup.InitializationException;
import app.startup.Initializer;

import com.facebook.soloader.SoLoader;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.cw2;
import com.google.android.gms.internal.ads.rg0;
import com.google.android.gms.internal.ads.s1_2;
import com.google.android.gms.internal.ads.sw;
import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.common.ConnectionResult;
import connection.ConnectionManager;
import com.bumptech.glide.load.Options;
import dagger.internal.InstanceFactory;
import com.bumptech.glide.util.MultiClassKey;
import com.google.firebase.messaging.TopicsSubscriber;
import signin.parcel.GoogleSignInAccountCreator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.*;

/** GUIDE jobs G: the first commit's library-level classes, each run to its result. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Static and shared by the initializer classes, so the appInitializer test clears it before it
     * counts create calls.
     */
    static final List<String> created = new ArrayList<>();

    /**
     * A depends on B, so initializing A must run B's create first.
     */
    public static class A implements Initializer {
        public Object create(Context c) { created.add("A"); return "a"; }
        public List dependencies() { return Collections.singletonList(B.class); }
    }

    public static class B implements Initializer {
        public Object create(Context c) { created.add("B"); return "b"; }
        public List dependencies() { return Collections.emptyList(); }
    }

    /**
     * C and D name each other as dependencies, which forms the cycle the initializer must report.
     */
    public static class C implements Initializer {
        public Object create(Context c) { return "c"; }
        public List dependencies() { return Collections.singletonList(D.class); }
    }

    public static class D implements Initializer {
        public Object create(Context c) { return "d"; }
        public List dependencies() { return Collections.singletonList(C.class); }
    }

    final Application app = RuntimeEnvironment.getApplication();

    static long count(CallbackDispatcher d) {
        // The dispatcher's target is a CountDownLatch in the constructor form with no arguments;
        // the cast fails for any other form.
        return ((CountDownLatch) d.target).getCount();
    }

    /** An ID3 tag of the given version holding one text frame (sizes below 128, so plain and synch-safe agree). */
    static byte[] id3(int version, String frameId, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The tag body is the 10-byte frame header, the text, and 4 zero bytes; "hello" gives 10 +
        // 5 + 4 = 19, so the whole tag is 10 + 19 = 29 bytes.
        int body = 10 + text.length() + 4;
        // The tag header is "ID3", the major version, a zero revision and zero flags, then a
        // four-byte size whose last byte alone holds the body size.
        out.writeBytes(new byte[] {'I', 'D', '3', (byte) version, 0, 0, 0, 0, 0, (byte) body});
        out.writeBytes(frameId.getBytes());
        // The frame header's size field holds the text length in its last byte, followed by two
        // zero flag bytes.
        out.writeBytes(new byte[] {0, 0, 0, (byte) text.length(), 0, 0});
        out.writeBytes(text.getBytes());
        out.writeBytes(new byte[4]);
        return out.toByteArray();
    }

    @Test
    public void callbackDispatcher() throws Exception {
        // latch kind: any of the three calls releases zza
        CallbackDispatcher s = new CallbackDispatcher(), f = new CallbackDispatcher(), c = new CallbackDispatcher();
        s.onSuccess("x");
        f.onFailure(new Exception());
        c.onCanceled();
        assertEquals(0, count(s) + count(f) + count(c));
        s.zza();

        // PendingTask: completes once, listeners told, a second completion throws
        CallbackDispatcher done = new CallbackDispatcher(0), failed = new CallbackDispatcher(0), listener = new CallbackDispatcher();
        ((PendingTask<?>) done.target).listeners.add(listener);
        done.setResult("done");
        assertEquals("done", ((PendingTask<?>) done.target).result);
        assertEquals(0, count(listener));
        assertThrows(IllegalStateException.class, () -> done.setResult("again"));
        assertThrows(IllegalStateException.class, () -> done.setException(new Exception()));
        Exception error = new Exception("bad");
        failed.setException(error);
        assertSame(error, ((PendingTask<?>) failed.target).exception);
        assertThrows(IllegalStateException.class, () -> failed.setResult("late"));

        // connection callbacks: first hint kept and merged into, suspension rule, failure
        List<Integer> suspensions = new ArrayList<>();
        ConnectionManager m = new ConnectionManager(suspensions::add);
        CallbackDispatcher conn = new CallbackDispatcher(m);
        m.otherResult = ConnectionResult.RESULT_SUCCESS;
        Bundle first = new Bundle(), second = new Bundle();
        second.putString("b", "2");
        // The first non-null hint bundle is kept, later hints are merged into it, and a null hint
        // changes nothing.
        conn.onConnected(first);
        conn.onConnected(second);
        conn.onConnected(null);
        assertTrue(m.connected);
        assertSame(first, m.connectionHint);
        assertEquals("2", first.getString("b"));
        // The first suspension marks the manager suspended but still connected; the second clears
        // both, and each cause reaches the callback in order.
        conn.onConnectionSuspended(3, false);
        assertTrue(m.suspended && m.connected);
        conn.onConnectionSuspended(4, false);
        assertFalse(m.suspended || m.connected);
        assertEquals(Arrays.asList(3, 4), suspensions);
        m.otherResult = ConnectionResult.RESULT_SUCCESS;
        // A failed connection with code 8 leaves the manager disconnected.
        conn.onConnectionFailed(new ConnectionResult(8));
        assertFalse(m.connected);

        // ID3: the first tag parsed, the second skipped, the input left after both
        byte[] t1 = id3(4, "TIT2", "hello"), t2 = id3(3, "TPE1", "someone");
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        in.writeBytes(t1);
        in.writeBytes(t2);
        in.writeBytes(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11});
        cw2 input = new cw2(in.toByteArray());
        sw metadata = new CallbackDispatcher(2).parseId3Tag(input, null);
        s1_2 frame = (s1_2) metadata.entries.get(0);
        assertEquals(1, metadata.entries.size());
        assertEquals("TIT2", frame.id);
        assertEquals("hello", new String(frame.data));
        assertEquals(t1.length + t2.length, input.f);
        // With a five-argument callback that answers false, parsing the second tag on its own
        // gives an empty entry list.
        assertTrue(new CallbackDispatcher(2).parseId3Tag(new cw2(t2), (v, a, b, c2, d) -> false).entries.isEmpty());
        // Twenty zero bytes carry no ID3 marker, so the parse returns null.
        assertNull(new CallbackDispatcher(2).parseId3Tag(new cw2(new byte[20]), null));

        // push job bundle
        CallbackDispatcher job = new CallbackDispatcher(13);
        assertFalse(job.b());
        assertEquals(Long.valueOf(0), job.d());
        job.o("{\"a\":1}");
        job.n(42L);
        assertEquals("{\"a\":1}", job.l("json_payload"));
        assertEquals(Long.valueOf(42), job.d());
        assertFalse(job.g());

        // media type
        assertEquals(2, new CallbackDispatcher(0, new JSONObject("{\"media_type\":0}")).getMediaType());
        assertEquals(1, new CallbackDispatcher(0, new JSONObject("{\"media_type\":1}")).getMediaType());
        assertEquals(3, new CallbackDispatcher(0, new JSONObject("{}")).getMediaType());

        // messaging: a sync only with auto-init on and a queued item
        FirebaseMessaging messaging = new FirebaseMessaging();
        TopicsSubscriber empty = new TopicsSubscriber(), queued = new TopicsSubscriber();
        queued.queue.add("S!topic");
        // A sync is scheduled only with auto-init on and a non-empty queue: the empty subscriber
        // and the queued one with auto-init off both stay idle.
        new CallbackDispatcher(0, messaging).onSuccess(empty);
        messaging.autoInitEnabled = false;
        new CallbackDispatcher(0, messaging).onSuccess(queued);
        assertFalse(empty.syncScheduledOrRunning || queued.syncScheduledOrRunning);
        messaging.autoInitEnabled = true;
        new CallbackDispatcher(0, messaging).onSuccess(queued);
        assertTrue(queued.syncScheduledOrRunning);
    }

    @Test
    public void libraryLoader() throws Exception {
        LibraryLoader loader = LibraryLoader.getInstance();
        try {
            // A name already in the loaded set is not loaded again and returns false; once the set
            // is cleared the same name loads and returns true.
            SoLoader.sLoadedLibraries.add("native-lib");
            assertFalse(loader.loadLibrary("native-lib"));
            SoLoader.sLoadedLibraries.clear();
            assertTrue(loader.loadLibrary("native-lib"));
            // An empty source array still allows loading, while an unknown name throws
            // UnsatisfiedLinkError.
            SoLoader.sSoSources = new Object[0];
            assertTrue(loader.loadLibrary("native-lib"));
            assertThrows(UnsatisfiedLinkError.class, () -> loader.loadLibrary("no-such-lib"));
        } finally {
            // SoLoader's static fields are restored even when an assertion fails, so other tests
            // see no leftover sources or names.
            SoLoader.sSoSources = null;
            SoLoader.sLoadedLibraries.clear();
        }
        File file = File.createTempFile("buf", ".bin");
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1, 2, 3});
        // The position is moved to 2, yet all three bytes are written, so encode writes from the
        // buffer's start.
        buffer.position(2);
        assertTrue(loader.encode(buffer, file, new Options()));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file.toPath()));
        // A path under a regular file cannot be created, so encode reports false instead of
        // throwing.
        assertFalse(loader.encode(buffer, new File(file, "x"), new Options()));
    }

    @Test
    public void loaderRegistry() {
        LoaderRegistry registry = new LoaderRegistry();
        // A null loader is stored as DEFAULT_LOADER under a key built from all three classes, so
        // changing only the third class finds nothing.
        registry.register(String.class, File.class, Integer.class, null);
        assertSame(LoaderRegistry.DEFAULT_LOADER, registry.loaders.get(new MultiClassKey(String.class, File.class, Integer.class)));
        assertNull(registry.loaders.get(new MultiClassKey(String.class, File.class, Long.class)));
    }

    @Test
    public void appInitializer() throws Exception {
        // joined to the start: the manifest's startup provider runs the lifecycle initializer
        AppInitializer.instance = null;
        AppDriver.startOffline();
        assertTrue(AppInitializer.getInstance(app).initialized.containsKey(ProcessLifecycleInitializer.class));

        created.clear();
        AppInitializer init = new AppInitializer(app);
        Bundle bundle = new Bundle();
        // Only entries whose value is "androidx.startup" are initialized, so C is skipped and its
        // cycle is not reached during discovery.
        bundle.putString(A.class.getName(), "androidx.startup");
        bundle.putString(B.class.getName(), "androidx.startup");
        bundle.putString(C.class.getName(), "other");
        init.discoverInitializers(bundle);
        // B is created before A because dependencies run first.
        assertEquals(Arrays.asList("B", "A"), created);
        // A is already initialized, so its cached "a" is returned and create is not called again;
        // created keeps 2 entries.
        assertEquals("a", init.initializeComponent(A.class, new HashSet()));
        assertEquals(2, created.size());
        // C requires D, which requires C again, and this raises InitializationException with
        // "Cycle detected".
        InitializationException cycle = assertThrows(InitializationException.class,
                () -> init.initializeComponent(C.class, new HashSet()));
        assertTrue(cycle.getMessage().contains("Cycle detected"));
        Bundle bad = new Bundle();
        bad.putString("no.such.Initializer", "androidx.startup");
        // An unknown class name in the bundle is wrapped as an InitializationException whose cause
        // is ClassNotFoundException.
        assertTrue(assertThrows(InitializationException.class, () -> init.discoverInitializers(bad)).getCause()
                instanceof ClassNotFoundException);
    }

    @Test
    public void backendFactory() {
        BackendFactory factory = new BackendFactory(InstanceFactory.create(app));
        BackendImpl impl = (BackendImpl) factory.get();
        assertSame(app, impl.context);
        assertNotNull(impl.configResolver);
        assertNotNull(impl.clientConfigResolver);
        // get builds a new BackendImpl on each call, holding the provided context.
        assertNotSame(impl, factory.get());
        BackendFactory built = new BackendFactory(new rg0());
        // build throws IllegalStateException until both provider fields are assigned; afterwards
        // the built object's name comes from clientConfigResolverProvider.
        assertThrows(IllegalStateException.class, built::build);
        built.configResolverProvider = app;
        built.clientConfigResolverProvider = "name";
        assertEquals("name", built.build().name);
        assertSame(app, built.build().context);
    }

    @Test
    public void backendRequest() {
        List<EventInternal> events = Collections.emptyList();
        AutoValue_BackendRequest r1 = new AutoValue_BackendRequest(events, new byte[] {1});
        AutoValue_BackendRequest r2 = new AutoValue_BackendRequest(new ArrayList<>(), new byte[] {1});
        // Equality compares the events by content and the extras bytes by content, so an empty
        // list equals a new ArrayList and two separate {1} arrays match.
        assertEquals(r1, r2);
        assertEquals(r1.hashCode(), r2.hashCode());
        assertEquals("BackendRequest{events=[], extras=[1]}", r1.toString());
        assertNotEquals(r1, new AutoValue_BackendRequest(events, new byte[] {2}));
        assertNotEquals(r1, new AutoValue_BackendRequest(Collections.singletonList(null), new byte[] {1}));
    }

    @Test
    public void cacheKeys() {
        StringCacheKey key = new StringCacheKey("u");
        assertEquals(key, new StringCacheKey("u"));
        // The key's hash is the string's own hash, and a null string is rejected with
        // NullPointerException.
        assertEquals("u".hashCode(), key.hashCode());
        assertNotEquals(key, new StringCacheKey("v"));
        assertFalse(key.isResourceCacheable());
        assertThrows(NullPointerException.class, () -> new StringCacheKey(null));
        NullCacheKey none = new NullCacheKey();
        // A NullCacheKey equals itself, equals no StringCacheKey, and is not resource-cacheable.
        assertTrue(none.equals(none));
        assertFalse(none.equals(key) || none.isResourceCacheable());
        assertThrows(NullPointerException.class, () -> none.equals(new NullCacheKey()));
    }

    /** A field of variable size: header with 0xFFFF, its size, then the body. */
    static void field(Parcel p, int id, Runnable body) {
        // The header's upper 16 bits are all ones, which marks a field whose size follows in its
        // own word; the low bits carry the field id.
        p.writeInt(0xFFFF0000 | id);
        int sizeAt = p.dataPosition();
        p.writeInt(0);
        body.run();
        int end = p.dataPosition();
        p.setDataPosition(sizeAt);
        // The placeholder is filled in afterwards with the number of bytes after the size word; a
        // body of one int gives end - sizeAt - 4 = 4.
        p.writeInt(end - sizeAt - 4);
        p.setDataPosition(end);
    }

    @Test
    public void googleSignInAccountCreator() {
        Parcel p = Parcel.obtain();
        field(p, 20293, () -> {
            // The short header packs a size of 4 in its upper 16 bits and field id 1 in its lower,
            // followed by the int 3, which is read back as versionCode.
            p.writeInt((4 << 16) | 1);
            p.writeInt(3);
            field(p, 4, () -> p.writeString("a@b.c"));
            // Field 78 is skipped by its recorded size, and reading continues with the next field.
            field(p, 78, () -> p.writeString("a newer field")); // unknown, its size in its own word
            p.writeInt((8 << 16) | 8);
            p.writeLong(99L);
            field(p, 10, () -> {
                p.writeInt(1); // a typed list: its length, then each item after a non-null mark
                p.writeInt(1);
                p.writeString("email");
            });
            p.writeInt((4 << 16) | 77);
            p.writeInt(5);
        });
        p.setDataPosition(0);
        // The creator reads the outer field and decodes each inner field by id; the id is never
        // written, so it stays null.
        GoogleSignInAccount account = (GoogleSignInAccount) new GoogleSignInAccountCreator().createFromParcel(p);
        assertEquals(3, account.versionCode);
        assertEquals("a@b.c", account.email);
        assertEquals(99L, account.expirationTime);
        assertEquals("email", ((Scope) account.grantedScopes.get(0)).scopeUri);
        assertNull(account.id);
        p.recycle();
    }

    @Test
    public void inputContentCommitter() {
        View view = new View(app);
        List<ContentInfo> received = new ArrayList<>();
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        Uri uri = Uri.parse("content://x/y.png");
        InputContentInfo content = new InputContentInfo(uri, new ClipDescription("d", new String[] {"image/png"}));
        // With flags 1, the commit hands the content to the view's receive-content listener, which
        // gets the URI as a clip item and the original InputContentInfo under the extras key.
        assertTrue(new InputContentCommitter(view).commitContent(new InputConnectionInfo(content), 1, null));
        assertEquals(uri, received.get(0).getClip().getItemAt(0).getUri());
        assertSame(content, received.get(0).getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // A view with no listener, committed with flags 0, returns false.
        assertFalse(new InputContentCommitter(new View(app)).commitContent(new InputConnectionInfo(content), 0, null));
    }

    @Test
    public void packageNames() {
        // The package name resolves to the application's own package.
        assertEquals("com.lanvevan.amoledwallpapers", PackageNames.resolvePackageName(app));
    }
}
