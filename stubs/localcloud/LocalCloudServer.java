// Stands in for the Google Drive (REST v3) and Dropbox (API v2) servers: a small HTTP server on
// 127.0.0.1 that serves the PDFs of one folder for the calls the app makes (account info, listing,
// download), in each API's wire format. The app reaches it when the system property "cloud.server"
// holds its address (see app.pdf.remote.CloudHosts). Nothing here leaves this machine.
package localcloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalCloudServer {
    /** The system property the app reads for the server's address. */
    public static final String PROPERTY = "cloud.server";

    private final File folder;
    private final String accountEmail;
    private final String accountName;
    private HttpServer server;
    /** Each request as "METHOD path", in order (for tests). */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public LocalCloudServer(File folder, String accountEmail, String accountName) {
        this.folder = folder;
        this.accountEmail = accountEmail;
        this.accountName = accountName;
    }

    /** Starts on a free port and sets the "cloud.server" property; returns the base address. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(PROPERTY, base);
        return base;
    }

    public void stop() {
        System.clearProperty(PROPERTY);
        if (server != null) server.stop(0);
    }

    private File[] pdfs() {
        File[] files = folder.listFiles((dir, name) -> name.toLowerCase(Locale.ROOT).endsWith(".pdf"));
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    /**
     * Ids are the URL-safe Base64 of the file name, so a renamed file gets a new id, while Drive
     * and Dropbox keep a file's id across renames.
     */
    static String idOf(File file) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(file.getName().getBytes(StandardCharsets.UTF_8));
    }

    private File byId(String id) {
        String name = new String(Base64.getUrlDecoder().decode(id), StandardCharsets.UTF_8);
        File file = new File(folder, name);
        return file.isFile() && file.getParentFile().equals(folder) ? file : null;
    }

    private File byDropboxPath(String path) {
        if (path.startsWith("id:")) return byId(path.substring(3));
        for (File f : pdfs()) if (("/" + f.getName()).equalsIgnoreCase(path)) return f;
        return null;
    }

    /**
     * No request is checked for an access token, unlike Drive and Dropbox, which answer 401 when
     * the Authorization header is missing or invalid.
     */
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            requests.add(ex.getRequestMethod() + " " + path);
            byte[] body = readAll(ex.getRequestBody());
            if (path.equals("/drive/v3/files")) {
                json(ex, 200, driveList());
            } else if (path.startsWith("/drive/v3/files/")) {
                File file = byId(path.substring("/drive/v3/files/".length()));
                if (file == null) json(ex, 404, "{\"error\":{\"code\":404,\"message\":\"File not found\"}}");
                else if ("media".equals(query(ex, "alt"))) bytes(ex, file, null);
                else json(ex, 200, driveFile(file));
            } else if (path.equals("/2/users/get_current_account")) {
                json(ex, 200, dropboxAccount());
            } else if (path.equals("/2/files/list_folder") || path.equals("/2/files/list_folder/continue")) {
                json(ex, 200, dropboxList(path.endsWith("continue")));
            } else if (path.equals("/2/files/download")) {
                String arg = ex.getRequestHeaders().getFirst("Dropbox-API-Arg");
                Matcher m = Pattern.compile("\"path\"\\s*:\\s*\"([^\"]*)\"").matcher(arg == null ? "" : arg);
                File file = m.find() ? byDropboxPath(m.group(1)) : null;
                if (file == null) {
                    json(ex, 409, "{\"error_summary\":\"path/not_found/\",\"error\":{\".tag\":\"path\",\"path\":{\".tag\":\"not_found\"}}}");
                } else {
                    bytes(ex, file, dropboxEntry(file, false));
                }
            } else {
                json(ex, 404, "{\"error\":\"unknown route " + path + "\"}");
            }
        } catch (RuntimeException e) {
            json(ex, 500, "{\"error\":\"" + e + "\"}");
        } finally {
            ex.close();
        }
    }

    private static String query(HttpExchange ex, String key) {
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return null;
        for (String part : q.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            if (k.equals(key)) return eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static String time(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date((millis / 1000) * 1000));
    }

    private static String str(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    // Google Drive v3: files.list and files.get (metadata; alt=media gives the content).
    private String driveFile(File f) {
        return "{\"kind\":\"drive#file\",\"id\":" + str(idOf(f)) + ",\"name\":" + str(f.getName())
                + ",\"mimeType\":\"application/pdf\",\"size\":\"" + f.length() + "\",\"modifiedTime\":"
                + str(time(f.lastModified()).replace("Z", ".000Z")) + "}";
    }

    /**
     * Query parameters such as q, pageSize and pageToken are not read: every PDF comes back in one
     * page, whereas Drive filters by q and pages long listings.
     */
    private String driveList() {
        List<String> items = new ArrayList<>();
        for (File f : pdfs()) items.add(driveFile(f));
        return "{\"kind\":\"drive#fileList\",\"incompleteSearch\":false,\"files\":[" + String.join(",", items) + "]}";
    }

    // Dropbox v2: users/get_current_account, files/list_folder(/continue), files/download.
    private String dropboxAccount() {
        return "{\"account_id\":\"dbid:AAlocalaccount000000000000000000000\",\"name\":{\"given_name\":"
                + str(accountName) + ",\"surname\":\"\",\"familiar_name\":" + str(accountName) + ",\"display_name\":"
                + str(accountName) + ",\"abbreviated_name\":\"LA\"},\"email\":" + str(accountEmail)
                + ",\"email_verified\":true,\"disabled\":false,\"country\":\"US\",\"locale\":\"en\","
                + "\"referral_link\":\"http://127.0.0.1/referral\",\"is_paired\":false,"
                + "\"account_type\":{\".tag\":\"basic\"},\"root_info\":{\".tag\":\"user\","
                + "\"root_namespace_id\":\"1\",\"home_namespace_id\":\"1\"}}";
    }

    /**
     * rev and content_hash are the same fixed values for every file, whereas Dropbox gives each
     * revision its own rev and hashes the file's content.
     */
    private String dropboxEntry(File f, boolean tagged) {
        String name = f.getName();
        return "{" + (tagged ? "\".tag\":\"file\"," : "") + "\"name\":" + str(name) + ",\"id\":" + str("id:" + idOf(f))
                + ",\"client_modified\":" + str(time(f.lastModified())) + ",\"server_modified\":"
                + str(time(f.lastModified())) + ",\"rev\":\"0123456789abcdef\",\"size\":" + f.length()
                + ",\"path_lower\":" + str("/" + name.toLowerCase(Locale.ROOT)) + ",\"path_display\":" + str("/" + name)
                + ",\"is_downloadable\":true,\"content_hash\":\"" + "0".repeat(64) + "\"}";
    }

    /**
     * The path argument in the request body is not read, so a request for any folder lists these
     * PDFs; has_more is always false and continue never returns entries.
     */
    private String dropboxList(boolean next) {
        List<String> items = new ArrayList<>();
        if (!next) for (File f : pdfs()) items.add(dropboxEntry(f, true));
        return "{\"entries\":[" + String.join(",", items) + "],\"cursor\":\"local-cursor\",\"has_more\":false}";
    }

    private static void json(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void bytes(HttpExchange ex, File file, String dropboxResult) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        ex.getResponseHeaders().set("Content-Type", dropboxResult == null ? "application/pdf" : "application/octet-stream");
        if (dropboxResult != null) ex.getResponseHeaders().set("Dropbox-API-Result", dropboxResult);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
