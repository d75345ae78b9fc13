package app.pdf.remote;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.HttpRequestor;
import com.dropbox.core.http.StandardHttpRequestor;
import com.google.api.services.drive.Drive;

import java.io.IOException;

/**
 * Where the Drive and Dropbox clients send their calls: the real services, or, when the system
 * property "cloud.server" holds a base address (e.g. http://127.0.0.1:8123), a local server that
 * answers in their wire format.
 */
public final class CloudHosts {
    public static final String PROPERTY = "cloud.server";

    private CloudHosts() {
    }

    public static String server() {
        String server = System.getProperty(PROPERTY);
        return server == null || server.isEmpty() ? null : server;
    }

    /** Points a Drive client at the local server when one is set. */
    public static Drive.Builder drive(Drive.Builder builder) {
        String server = server();
        if (server != null) {
            builder.setRootUrl(server + "/");
        }
        return builder;
    }

    /** The Dropbox request config; with a local server, every https://host/... call goes there. */
    public static DbxRequestConfig dropboxConfig(String clientId) {
        DbxRequestConfig.Builder builder = DbxRequestConfig.newBuilder(clientId);
        if (server() != null) {
            builder.withHttpRequestor(new LocalRequestor());
        }
        return builder.build();
    }

    /** Hands each Dropbox call on to the standard requestor, with the host swapped for the local server's. */
    static final class LocalRequestor extends HttpRequestor {
        private final StandardHttpRequestor requestor = StandardHttpRequestor.INSTANCE;

        static String local(String url) {
            String server = server();
            int slash = url.indexOf('/', url.indexOf("://") + 3);
            return server == null ? url : server + (slash < 0 ? "" : url.substring(slash));
        }

        @Override
        public Response doGet(String url, Iterable<Header> headers) throws IOException {
            return requestor.doGet(local(url), headers);
        }

        @Override
        public Uploader startPost(String url, Iterable<Header> headers) throws IOException {
            return requestor.startPost(local(url), headers);
        }

        @Override
        public Uploader startPut(String url, Iterable<Header> headers) throws IOException {
            return requestor.startPut(local(url), headers);
        }
    }
}
