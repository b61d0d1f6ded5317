/*
 * Pairs an int code with a zone description; both start at their defaults (0 and null) and the
 * setters store values unchanged.
 */
package Model;

/** Zona de cobranza (tabla zona). */
public class ZonaVO {

    private int codigo;
    private String zon_descri;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getZon_descri() {
        return zon_descri;
    }

    public void setZon_descri(String zon_descri) {
        this.zon_descri = zon_descri;
    }
}
