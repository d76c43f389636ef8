package unnamed;

/**
 * Plain holder. All fields start null.
 */
public class EpisodeItem {
    public String link;
    public String comicName;
    public String time;
}
