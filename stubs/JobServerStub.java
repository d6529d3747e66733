/*
 * Stand-in for the job server, which is not part of this project: it only lets the agent run.
 * Run: java stubs/JobServerStub.java <port> <folder>
 * Listens on 127.0.0.1. Prints each JSON body posted to /agent/v1/monitor and answers
 * {"status":200,"message":"OK."}; serves the files of <folder> by name on GET (404 when absent).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class JobServerStub {

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("Usage: java stubs/JobServerStub.java <port> <folder>");
            System.exit(1);
        }
        Path folder = Paths.get(args[1]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/agent/v1/monitor", exchange -> {
            System.out.println("monitor report: " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer(exchange, 200, "{\"status\":200,\"message\":\"OK.\"}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!"GET".equals(exchange.getRequestMethod()) || !file.startsWith(folder) || !Files.isRegularFile(file)) {
                answer(exchange, 404, new byte[0]);
                return;
            }
            answer(exchange, 200, Files.readAllBytes(file));
        });
        server.start();
        System.out.println("job server stand-in on http://127.0.0.1:" + args[0] + ", serving " + folder);
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
