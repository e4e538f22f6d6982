/*
 * Turns a non-2xx HTTP response into a readable error message and disconnects the connection on
 * close. getErrorMessage checks the status code, returns null on success, and otherwise joins the
 * URL, the code and the error body that readErrorStream collects. readErrorStream closes its
 * reader both at end of stream and on failure, and passes read failures on unchecked through
 * rethrow.
 */
package app.fetch;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logger;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public static String readErrorStream(HttpURLConnection connection) {
        // A response with no error body (a code below 400, or an empty error) reads as "".
        if (connection.getErrorStream() == null) return "";
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
        StringBuilder builder = new StringBuilder();
        while (true) {
            try {
                String line = reader.readLine();
                if (line == null) {
                    String response = builder.toString();
                    try {
                        reader.close();
                    } catch (Exception exception) {
                    }
                    return response;
                }
                // Each line gets a trailing newline, so a body "a\nb" reads back as "a\nb\n".
                builder.append(line);
                builder.append('\n');
            } catch (Throwable throwable) {
                try {
                    reader.close();
                } catch (Exception exception) {
                }
                // rethrow never returns; its return type only lets this throw statement compile.
                throw rethrow(throwable);
            }
        }
    }

    public String getErrorMessage() {
        int responseCode;
        try {
            responseCode = this.connection.getResponseCode();
        } catch (IOException e) {
            responseCode = 0;
        }
        // Integer division picks the class: 204 / 100 is 2 and gives null, while 404 / 100 is 4
        // and builds a message.
        if (responseCode / 100 == 2) {
            return null;
        }
        try {
            return "Unable to fetch " + this.connection.getURL() + ". Failed with " + this.connection.getResponseCode() + "\n" + HttpErrorReader.readErrorStream(this.connection);
        } catch (IOException e2) {
            Logger.warning("get error failed ", e2);
            // The message of the exception is returned, which may be null.
            return e2.getMessage();
        }
    }

    @Override
    public void close() {
        this.connection.disconnect();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
