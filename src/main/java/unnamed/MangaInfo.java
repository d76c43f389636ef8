package unnamed;

/**
 * Plain holder. extra starts empty and every other field starts null.
 */
public class MangaInfo {
    public String title;
    public String extra="";
    public String thumbnail;
    public String link;
    public String lastUpdate;
    public String author;
}
