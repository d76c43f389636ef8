/*
 * A plain holder for one title's details: title, extra text, info, cover URL, summary and author.
 * extra defaults to "".
 */
package unnamed;

public class MangaInfo {
    public String title;
    public String extra="";
    public String info;
    public String coverUrl;
    public String summary;
    public String author;
}
