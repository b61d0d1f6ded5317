/*
 * A holder with a getter and setter per field and no validation.
 */
package Model;

/** Cliente de la pintureria (tabla cliente_pintura); cli_id 0 = no encontrado. */
public class Cliente_pinturaVO {

    /**
     * A new instance starts with cli_id 0, so an object that was never filled reads as the
     * not-found case.
     */
    private int cli_id;
    /**
     * The cedula is text, so leading zeros and separators are kept as entered.
     */
    private String cli_cedula;
    private String cli_nombre;
    private String cli_direccion;
    private String cli_telefono;

    public int getCli_id() {
        return cli_id;
    }

    public void setCli_id(int cli_id) {
        this.cli_id = cli_id;
    }

    public String getCli_cedula() {
        return cli_cedula;
    }

    public void setCli_cedula(String cli_cedula) {
        this.cli_cedula = cli_cedula;
    }

    public String getCli_nombre() {
        return cli_nombre;
    }

    public void setCli_nombre(String cli_nombre) {
        this.cli_nombre = cli_nombre;
    }

    public String getCli_direccion() {
        return cli_direccion;
    }

    public void setCli_direccion(String cli_direccion) {
        this.cli_direccion = cli_direccion;
    }

    public String getCli_telefono() {
        return cli_telefono;
    }

    public void setCli_telefono(String cli_telefono) {
        this.cli_telefono = cli_telefono;
    }
}
