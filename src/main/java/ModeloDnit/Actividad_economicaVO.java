package ModeloDnit;

/** Actividad economica de la empresa. */
public class Actividad_economicaVO {

}
