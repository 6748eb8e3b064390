// Stand-in for the minified custom-tabs colour scheme builder (o.a_2) of androidx.browser.
package o;

public final class a_2 {

    /** The toolbar colour, or null for the browser's own. */
    public Integer a;
}
