// Stand-in for Aliyun's image segmentation service (imageseg, API 2019-12-30) and the two services its
// client's segmentCommonImageAdvance goes through first: the open platform's AuthorizeFileUpload and an
// OSS PostObject upload. Written for this project: a small HTTP server on the JDK's
// com.sun.net.httpserver, on loopback. The app reaches it through the system property
// hezuoshang.imagesegUrl (see ChuangJianAty.cutoutImage).
package imageseg;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * 抠图服务的替身。一次 segmentCommonImageAdvance 依次到这里三趟：
 * AuthorizeFileUpload 发一个上传用的对象名和上传地址（就是这个替身），
 * PostObject 把图存下，SegmentCommonImage 把存下的图去掉背景：与四角颜色相近、并与边缘连通的像素
 * 变透明（ReturnForm 为 whiteBK 时变白），结果是 PNG，放在 /result/ 下取回。
 * 小于 32×32 或读不出的图回 400，与真服务一样。
 */
public class ImagesegStandIn {
    private HttpServer httpServer;
    /** 上传的对象、抠好的图，按名字 */
    public final Map<String, byte[]> objects = new HashMap<>();
    public final Map<String, byte[]> results = new HashMap<>();

    /** 在回环地址的 port 上启动（0 为任一空闲端口），返回 App 应设的 hezuoshang.imagesegUrl */
    public synchronized String start(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/", this::serve);
        httpServer.start();
        return "http://" + host();
    }

    public synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            httpServer = null;
        }
    }

    private String host() {
        return InetAddress.getLoopbackAddress().getHostAddress() + ":" + httpServer.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/result/")) {
            byte[] image;
            synchronized (this) {
                image = results.get(path.substring("/result/".length()));
            }
            reply(exchange, image == null ? 404 : 200, "image/png", image == null ? new byte[0] : image);
            return;
        }
        String contentType = exchange.getRequestHeaders().getFirst("content-type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            postObject(exchange, body, contentType);
            return;
        }
        Map<String, String> params = new HashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        parseQuery(new String(body, StandardCharsets.UTF_8), params);
        // RPC 风格的调用把动作放在参数 Action 里，新风格的放在请求头 x-acs-action 里
        String action = params.containsKey("Action") ? params.get("Action") : String.valueOf(exchange.getRequestHeaders().getFirst("x-acs-action"));
        if (action.equals("AuthorizeFileUpload")) {
            // OSS 客户端的主机是 Bucket + "." + Endpoint：把回环地址从第一个点拆开分给两者，拼回来还是它
            String key = "upload/" + UUID.randomUUID() + ".img";
            String host = host();
            // The key id, policy and signature are fixed strings, and postObject never checks
            // them, whereas OSS rejects a form upload whose signature does not match its policy.
            json(exchange, 200, "{\"RequestId\":\"" + UUID.randomUUID() + "\",\"AccessKeyId\":\"stand-in\","
                    + "\"Bucket\":\"" + host.substring(0, host.indexOf('.')) + "\",\"Endpoint\":\"" + host.substring(host.indexOf('.') + 1) + "\","
                    + "\"EncodedPolicy\":\"stand-in\",\"Signature\":\"stand-in\",\"UseAccelerate\":false,\"ObjectKey\":\"" + key + "\"}");
        } else if (action.equals("SegmentCommonImage")) {
            segment(exchange, params.get("ImageURL"), params.get("ReturnForm"));
        } else {
            error(exchange, 404, "InvalidAction.NotFound", "Specified api is not found: " + action);
        }
    }

    /** OSS 的表单上传：字段 key 为对象名，file 为内容 */
    private void postObject(HttpExchange exchange, byte[] body, String contentType) throws IOException {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String key = null;
        byte[] file = null;
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, headerEnd));
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            if (!name.find()) {
                continue;
            }
            if (name.group(1).equals("key")) {
                key = content;
            } else if (name.group(1).equals("file")) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        if (key == null || file == null) {
            reply(exchange, 400, "application/xml", "<Error><Code>InvalidArgument</Code><Message>key and file are required</Message></Error>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (this) {
            objects.put(key, file);
        }
        reply(exchange, 201, "application/xml", ("<PostResponse><Bucket>stand-in</Bucket><ETag>" + file.length + "</ETag><Location>http://"
                + host() + "/" + key + "</Location></PostResponse>").getBytes(StandardCharsets.UTF_8));
    }

    private void segment(HttpExchange exchange, String imageUrl, String returnForm) throws IOException {
        byte[] source = null;
        if (imageUrl != null) {
            synchronized (this) {
                for (Map.Entry<String, byte[]> e : objects.entrySet()) {
                    // Only objects uploaded to this server are found, by matching the end of the
                    // URL; the real service downloads the image from the URL itself, so any other
                    // URL gives InvalidFile.Content here.
                    if (imageUrl.endsWith("/" + e.getKey())) {
                        source = e.getValue();
                    }
                }
            }
        }
        BufferedImage image = source == null ? null : ImageIO.read(new ByteArrayInputStream(source));
        if (image == null) {
            error(exchange, 400, "InvalidFile.Content", "The image cannot be read.");
            return;
        }
        if (image.getWidth() < 32 || image.getHeight() < 32) {
            error(exchange, 400, "InvalidImage.Resolution", "The image resolution must be at least 32x32.");
            return;
        }
        // The background is taken from the average corner colour and removed by a flood fill from
        // the edges, while the real SegmentCommonImage separates the subject with a trained model;
        // results differ when the subject touches the border or shares the corner colour.
        BufferedImage cut = removeBackground(image, "whiteBK".equals(returnForm) ? 0xFFFFFFFF : 0x00000000);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(cut, "png", png);
        String name = UUID.randomUUID() + ".png";
        synchronized (this) {
            // Results stay in this map for the life of the server, while the service's result URLs
            // are temporary.
            results.put(name, png.toByteArray());
        }
        json(exchange, 200, "{\"RequestId\":\"" + UUID.randomUUID() + "\",\"Data\":{\"ImageURL\":\"http://" + host() + "/result/" + name + "\"}}");
    }

    /** 背景色取四角的平均；从边缘起把与它相近且连通的像素换成 fill */
    static BufferedImage removeBackground(BufferedImage image, int fill) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[][] corners = {{0, 0}, {w - 1, 0}, {0, h - 1}, {w - 1, h - 1}};
        int r = 0;
        int g = 0;
        int b = 0;
        for (int[] c : corners) {
            int rgb = image.getRGB(c[0], c[1]);
            r += (rgb >> 16) & 0xFF;
            g += (rgb >> 8) & 0xFF;
            b += rgb & 0xFF;
        }
        int background = ((r / 4) << 16) | ((g / 4) << 8) | (b / 4);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        boolean[] seen = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < w; x++) {
            queue.add(x);
            queue.add((h - 1) * w + x);
        }
        for (int y = 0; y < h; y++) {
            queue.add(y * w);
            queue.add(y * w + w - 1);
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out.setRGB(x, y, image.getRGB(x, y) | 0xFF000000);
            }
        }
        while (!queue.isEmpty()) {
            int at = queue.poll();
            if (seen[at]) {
                continue;
            }
            seen[at] = true;
            int x = at % w;
            int y = at / w;
            if (!near(image.getRGB(x, y), background)) {
                continue;
            }
            out.setRGB(x, y, fill);
            if (x > 0) queue.add(at - 1);
            if (x < w - 1) queue.add(at + 1);
            if (y > 0) queue.add(at - w);
            if (y < h - 1) queue.add(at + w);
        }
        return out;
    }

    private static boolean near(int rgb, int background) {
        int dr = ((rgb >> 16) & 0xFF) - ((background >> 16) & 0xFF);
        int dg = ((rgb >> 8) & 0xFF) - ((background >> 8) & 0xFF);
        int db = (rgb & 0xFF) - (background & 0xFF);
        return dr * dr + dg * dg + db * db <= 40 * 40;
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        json(exchange, status, "{\"RequestId\":\"" + UUID.randomUUID() + "\",\"Code\":\"" + code + "\",\"Message\":\"" + message + "\"}");
    }

    private static void json(HttpExchange exchange, int status, String json) throws IOException {
        reply(exchange, status, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        ImagesegStandIn standIn = new ImagesegStandIn();
        System.out.println("imageseg stand-in at " + standIn.start(args.length > 0 ? Integer.parseInt(args[0]) : 8090));
    }
}
