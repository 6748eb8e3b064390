// Stand-in for the minified indicator view (t8.a_2) of the auto image slider library. Only its
// click listener type is used.
package t8;

public interface a_2 {

    interface a_3 {
    }
}
