/*
 * Holds one String parameter, null until set and stored unchanged.
 */
package Model;

/** Parametros generales (tabla parametro). */
public class ParametroVO {

    private String messa;

    public String getMessa() {
        return messa;
    }

    public void setMessa(String messa) {
        this.messa = messa;
    }
}
