/*
 * Stand-in for the image server that the CRM sends uploaded merchant and contract images to
 * (merchant.image.upload.url / contract.image.upload.url in config.properties); the real one
 * cannot be had here. JDK only, started without a build:
 *
 *     java stubs/ImageServer.java <port> <folder>
 *
 * POST /<path> with a multipart/form-data body (what FileUploadUtil sends): the file part is stored
 * as <folder>/<path>/<fileName> under the file name it carries, and the answer is the address it
 * is served from, http://127.0.0.1:<port>/<path>/<fileName>.
 * GET /<path>/<fileName>: the stored bytes.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

public class ImageServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path folder = Paths.get(args[1]).toAbsolutePath();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, port, folder);
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.out.println("ImageServer on http://127.0.0.1:" + port + "/, files in " + folder);
    }

    private static void handle(HttpExchange exchange, int port, Path folder) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod())) {
            Path file = folder.resolve(path.substring(1));
            if (!Files.isRegularFile(file)) {
                send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
            if (type != null) {
                exchange.getResponseHeaders().set("Content-Type", type);
            }
            send(exchange, 200, Files.readAllBytes(file));
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "--" + contentType.replaceAll("^.*boundary=\"?([^\";]+)\"?.*$", "$1");
        // one byte per char, so string indexes are byte indexes
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int nameStart = text.indexOf("filename=\"") + 10;
        int nameEnd = text.indexOf('"', nameStart);
        int dataStart = text.indexOf("\r\n\r\n", nameEnd) + 4;
        int dataEnd = text.indexOf("\r\n" + boundary, dataStart);
        if (nameStart < 10 || nameEnd <= nameStart || dataStart < 4 || dataEnd < 0) {
            send(exchange, 400, "no file part".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String fileName = new String(body, nameStart, nameEnd - nameStart, StandardCharsets.UTF_8);
        String dir = path.endsWith("/") ? path : path + "/";
        Path target = folder.resolve(dir.substring(1) + fileName);
        Files.createDirectories(target.getParent());
        Files.write(target, Arrays.copyOfRange(body, dataStart, dataEnd));
        send(exchange, 200, ("http://127.0.0.1:" + port + dir + fileName).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
