/*
 * A plain data holder for one chapter entry: its link, its chapter name and a time string.
 */
package unnamed;

public class EpisodeItem {
    public String link;
    public String chapterName;
    public String time;
}
