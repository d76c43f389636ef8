// Stand-in for the manga web site the app scrapes (AppConstants.BASE_URL, set from the "domain"
// setting): it serves the listing, search, manga, chapter and image pages from catalogue.txt.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Small HTTP server on the loopback address that answers the site's pages with the markup the
 * app's parsers read, every link absolute and pointing back at this server:
 * <ul>
 * <li>/manga_list?type=topview|newest|latest&amp;category=ID&amp;state=all|ongoing|completed&amp;page=N</li>
 * <li>/search/WORD_WORD?page=N (the page defaults to 1)</li>
 * <li>/manga/SLUG, /chapter/SLUG/N</li>
 * <li>/img/cover/SLUG.png, /img/page/SLUG/N/P.png</li>
 * </ul>
 * Anything else is answered with 404.
 */
public class MangaSite {
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter CHAPTER_DATE = DateTimeFormatter.ofPattern("MMM dd,yyyy", Locale.US);

    /** One manga line of the catalogue. */
    static class Manga {
        String name, slug, author, state;
        long views;
        LocalDate created, updated;
        int chapters, pages;
        List<String> genres;
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Map<Integer, String> genreNames = new HashMap<>();
    private final Map<String, Manga> mangas = new LinkedHashMap<>();

    private MangaSite(int port, File catalogue) throws IOException {
        for (String line : Files.readAllLines(catalogue.toPath(), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|");
            if (f[0].equals("genre")) {
                genreNames.put(Integer.parseInt(f[1]), f[2]);
            } else {
                Manga m = new Manga();
                m.name = f[1];
                m.slug = f[1].toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_").replaceAll("^_|_$", "");
                m.author = f[2];
                m.state = f[3];
                m.views = Long.parseLong(f[4]);
                m.created = LocalDate.parse(f[5]);
                m.updated = LocalDate.parse(f[6]);
                m.chapters = Integer.parseInt(f[7]);
                m.pages = Integer.parseInt(f[8]);
                m.genres = Arrays.asList(f[9].split(","));
                mangas.put(m.slug, m);
            }
        }
        // The server listens on the loopback address only, so just this machine can reach it,
        // whereas the public site the app scrapes is reached over the network.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://localhost:" + server.getAddress().getPort();
        executor = Executors.newFixedThreadPool(8);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the site on port (0 picks a free one), serving the manga of catalogue. */
    public static MangaSite start(int port, File catalogue) throws IOException {
        return new MangaSite(port, catalogue);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "http://localhost:PORT", the value for the "domain" setting. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs the site until killed. Arguments: port, catalogue path. */
    public static void main(String[] args) throws IOException {
        MangaSite site = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Manga site stand-in at " + site.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String type = "text/html; charset=utf-8";
        String html = null;
        byte[] body = null;
        try {
            if (exchange.getRequestURI().getPath().equals("/manga_list")) {
                html = listPage(query);
            } else if (parts.length == 3 && parts[1].equals("search")) {
                html = searchPage(parts[2], query);
            } else if (parts.length == 3 && parts[1].equals("manga") && mangas.containsKey(parts[2])) {
                html = mangaPage(mangas.get(parts[2]));
            } else if (parts.length == 4 && parts[1].equals("chapter") && mangas.containsKey(parts[2])) {
                html = chapterPage(mangas.get(parts[2]), Integer.parseInt(parts[3]));
            } else if (parts.length >= 4 && parts[1].equals("img")) {
                type = "image/png";
                body = image(parts);
            }
        } catch (NumberFormatException e) {
            // A page, chapter or category that is not a number makes an unknown path.
        }
        if (html != null) {
            body = html.getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, type, body);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static int pageNumber(Map<String, String> query) {
        String page = query.get("page");
        return page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
    }

    /**
     * Manga of the state and genre, ordered by the type; ties keep the catalogue order. An unknown
     * type, state or category makes an unknown page (null).
     */
    private String listPage(Map<String, String> query) {
        String state = query.getOrDefault("state", "all");
        String genre = genreNames.get(Integer.parseInt(query.getOrDefault("category", "2")));
        if (genre == null || !(state.equals("all") || state.equals("ongoing") || state.equals("completed"))) {
            return null;
        }
        Comparator<Manga> order;
        switch (query.getOrDefault("type", "topview")) {
            case "topview":
                order = Comparator.comparingLong((Manga m) -> m.views).reversed();
                break;
            case "newest":
                order = Comparator.comparing((Manga m) -> m.created).reversed();
                break;
            case "latest":
                order = Comparator.comparing((Manga m) -> m.updated).reversed();
                break;
            default:
                return null;
        }
        List<Manga> found = mangas.values().stream()
                .filter(m -> state.equals("all") || m.state.equals(state))
                .filter(m -> "All".equals(genre) || m.genres.contains(genre))
                .sorted(order)
                .collect(Collectors.toList());
        return page("Manga list", items(found, pageNumber(query), "list-truyen-item-wrap"));
    }

    /** Manga whose names hold every word of the underscore-joined words, case-insensitively. */
    private String searchPage(String words, Map<String, String> query) {
        List<String> wanted = Arrays.stream(words.toLowerCase(Locale.ROOT).split("_"))
                .filter(w -> !w.isEmpty())
                .collect(Collectors.toList());
        List<Manga> found = mangas.values().stream()
                .filter(m -> wanted.stream().allMatch(m.name.toLowerCase(Locale.ROOT)::contains))
                .collect(Collectors.toList());
        return page("Search " + words, items(found, pageNumber(query), "story_item"));
    }

    /** The given page (from 1) of found, each manga as a div of itemClass. */
    private String items(List<Manga> found, int page, String itemClass) {
        StringBuilder sb = new StringBuilder();
        int from = (page - 1) * PAGE_SIZE;
        for (Manga m : found.subList(Math.min(from, found.size()), Math.min(from + PAGE_SIZE, found.size()))) {
            String link = baseUrl + "/manga/" + m.slug;
            sb.append("<div class=\"").append(itemClass).append("\">")
                    .append("<a href=\"").append(link).append("\"><img src=\"").append(coverUrl(m)).append("\"></a>")
                    .append("<h3><a href=\"").append(link).append("\">").append(esc(m.name)).append("</a></h3>")
                    .append("<p>Chapter ").append(m.chapters).append(" - ")
                    .append(String.format(Locale.US, "%,d", m.views)).append(" views</p></div>\n");
        }
        return sb.toString();
    }

    private String mangaPage(Manga m) {
        StringBuilder sb = new StringBuilder();
        sb.append("<div class=\"manga-info-pic\"><img src=\"").append(coverUrl(m)).append("\"></div>\n")
                .append("<ul class=\"manga-info-text\">")
                .append("<li><h1>").append(esc(m.name)).append("</h1></li>")
                .append("<li>Author(s) : ").append(esc(m.author)).append("</li>")
                .append("<li>Status : ").append(m.state.equals("ongoing") ? "Ongoing" : "Completed").append("</li>")
                .append("<li>Last updated : ").append(m.updated.format(CHAPTER_DATE)).append("</li>")
                .append("<li>View : ").append(String.format(Locale.US, "%,d", m.views)).append("</li>")
                .append("<li>Genres : ").append(esc(String.join(", ", m.genres))).append("</li></ul>\n")
                .append("<div id=\"noidungm\">").append(esc(m.name)).append(" by ").append(esc(m.author))
                .append(", first published ").append(m.created.format(CHAPTER_DATE)).append(", now ")
                .append(m.chapters).append(m.chapters == 1 ? " chapter" : " chapters").append(".</div>\n")
                .append("<div class=\"chapter-list\">\n");
        long days = m.updated.toEpochDay() - m.created.toEpochDay();
        for (int n = m.chapters; n >= 1; n--) {
            // Chapters are spread evenly from the creation date to the update date.
            LocalDate date = m.chapters == 1 ? m.updated : m.created.plusDays(days * (n - 1) / (m.chapters - 1));
            sb.append("<div class=\"row\"><span><a href=\"").append(baseUrl).append("/chapter/").append(m.slug)
                    .append("/").append(n).append("\">Chapter ").append(n).append("</a></span>")
                    .append("<span>").append(String.format(Locale.US, "%,d", m.views / (m.chapters + n))).append("</span>")
                    .append("<span>").append(date.format(CHAPTER_DATE)).append("</span></div>\n");
        }
        sb.append("</div>\n");
        return page(m.name, sb.toString());
    }

    private String chapterPage(Manga m, int n) {
        if (n < 1 || n > m.chapters) {
            return null;
        }
        String chapterUrl = baseUrl + "/chapter/" + m.slug + "/";
        StringBuilder sb = new StringBuilder("<div class=\"btn-navigation-chap\">");
        if (n > 1) {
            sb.append("<a href=\"").append(chapterUrl).append(n - 1).append("\">PREV CHAPTER</a>");
        }
        if (n < m.chapters) {
            sb.append("<a href=\"").append(chapterUrl).append(n + 1).append("\">NEXT CHAPTER</a>");
        }
        sb.append("</div>\n<div class=\"vung-doc\">\n");
        for (int p = 1; p <= m.pages; p++) {
            sb.append("<img src=\"").append(baseUrl).append("/img/page/").append(m.slug).append("/").append(n)
                    .append("/").append(p).append(".png\">\n");
        }
        sb.append("</div>\n");
        return page(m.name + " Chapter " + n, sb.toString());
    }

    private String coverUrl(Manga m) {
        return baseUrl + "/img/cover/" + m.slug + ".png";
    }

    /**
     * PNG for /img/cover/SLUG.png (60x84) or /img/page/SLUG/N/P.png (120x170): a solid colour from
     * the name and page with a darker band whose place moves with the page. Null for a manga,
     * chapter or page the catalogue does not have.
     */
    private byte[] image(String[] parts) throws IOException {
        BufferedImage img;
        if (parts.length == 4 && parts[2].equals("cover") && mangas.containsKey(parts[3].replace(".png", ""))) {
            img = picture(60, 84, parts[3].hashCode(), 0);
        } else if (parts.length == 6 && parts[2].equals("page") && mangas.containsKey(parts[3])) {
            Manga m = mangas.get(parts[3]);
            int chapter = Integer.parseInt(parts[4]);
            int page = Integer.parseInt(parts[5].replace(".png", ""));
            if (chapter < 1 || chapter > m.chapters || page < 1 || page > m.pages) {
                return null;
            }
            img = picture(120, 170, (m.slug + "/" + chapter + "/" + page).hashCode(), page);
        } else {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * Each picture is one flat colour taken from the seed's low 16 bits, with a darker band 12
     * pixels high, unlike the drawn covers and pages of the public site; for page 3 of a 170-pixel
     * page the band starts at 3 * 23 % 158 = 69, and a cover, given band 0, has it at the top.
     */
    private static BufferedImage picture(int width, int height, int seed, int band) {
        float hue = (seed & 0xffff) / 65536f;
        int colour = Color.HSBtoRGB(hue, 0.45f, 0.9f);
        int dark = Color.HSBtoRGB(hue, 0.6f, 0.5f);
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int bandTop = (band * 23) % (height - 12);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                img.setRGB(x, y, y >= bandTop && y < bandTop + 12 ? dark : colour);
            }
        }
        return img;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head>\n<body>\n"
                + body + "</body></html>\n";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
