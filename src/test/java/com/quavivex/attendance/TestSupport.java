package com.quavivex.attendance;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import school.SchoolServer;

/**
 * Starts the school server stand-in, waits on background work while the main looper runs, and
 * gives a pseudo-terminal as the gate controller on the serial line.
 */
final class TestSupport {

    private TestSupport() {
    }

    static void startServer() throws Exception {
        SchoolServer.start(Paths.get(System.getProperty("server.dir")), 80, 443);
    }

    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits as await does, but leaves the main looper still, so nothing posted to it runs yet. */
    static void awaitOffTheLooper(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Hands each text the view is given to shown, at the moment it is set. */
    static void onText(TextView view, Consumer<String> shown) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.accept(s.toString());
            }
        });
    }

    /** The gate controller: bytes to the app's serial line, and the hex of what the app writes back. */
    static final class Device implements AutoCloseable {
        final String path;
        private final Process process;
        private final Writer in;
        private final StringBuffer written = new StringBuffer();

        Device() throws Exception {
            File script = new File(TestSupport.class.getResource("/pty_device.py").toURI());
            process = new ProcessBuilder("python3", script.getPath()).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.US_ASCII));
            path = out.readLine();
            in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.US_ASCII);
            Thread reader = new Thread(() -> {
                try {
                    for (String line; (line = out.readLine()) != null; ) {
                        written.append(line);
                    }
                } catch (Exception ignored) {
                    // the device was closed
                }
            });
            reader.setDaemon(true);
            reader.start();
        }

        void send(String hex) {
            try {
                in.write(hex + "\n");
                in.flush();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }

        String written() {
            return written.toString();
        }

        @Override
        public void close() {
            process.destroy();
        }
    }
}
