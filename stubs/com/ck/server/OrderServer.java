package com.ck.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the SDK's order server: on loopback, /order?productId=ID answers the product's pay
 * code from the table it is started with and a fresh order id, or 404 for an unknown product.
 */
public class OrderServer {

    public final HttpServer server;
    public volatile String lastOrderId;

    public OrderServer(int port, Map<String, String> payCodes) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/order", exchange -> {
            String payCode = payCodes.get(exchange.getRequestURI().getQuery().replaceAll("(.*&)?productId=([^&]*).*", "$2"));
            if (payCode == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                lastOrderId = UUID.randomUUID().toString().replace("-", "");
                byte[] body = ("{\"payCode\":\"" + payCode + "\",\"orderId\":\"" + lastOrderId + "\"}").getBytes();
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }
}
