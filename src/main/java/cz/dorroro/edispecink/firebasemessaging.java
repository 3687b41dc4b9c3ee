package cz.dorroro.edispecink;

/** A module of the app whose code is not in this repository; only fields of other modules name it. */
public class firebasemessaging {
}
