package Util;

/** El mismo retraso de {@link Retraso}, con el nombre que usa FormGastoPrintura. */
public class RetrasoKey extends Retraso {
}
