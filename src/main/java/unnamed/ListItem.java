/*
 * A serializable list entry with a link, title, subtitle, image URL and description. subtitle and
 * description default to "".
 */
package unnamed;

import java.io.Serializable;

public class ListItem implements Serializable {
    public String link,title,subtitle="",imageUrl,description="";
}
