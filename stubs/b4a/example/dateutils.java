// Stand-in for B4A's DateUtils code module: only fields of the app's modules name it.
package b4a.example;

public class dateutils {
}
