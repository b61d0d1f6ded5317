/*
 * Holds a user's number, login and display name as plain mutable properties with no checks on
 * their values.
 */
package Model;

/** Usuario que inicio sesion (tabla usuario). */
public class UsuarioVO {

    private int us_nro;
    private String us_login;
    private String us_nombre;

    /**
     * Leaves every field at its default, so us_nro reads 0 and both strings read null until the
     * setters run.
     */
    public UsuarioVO() {
    }

    public int getUs_nro() {
        return us_nro;
    }

    public void setUs_nro(int us_nro) {
        this.us_nro = us_nro;
    }

    public String getUs_login() {
        return us_login;
    }

    public void setUs_login(String us_login) {
        this.us_login = us_login;
    }

    public String getUs_nombre() {
        return us_nombre;
    }

    public void setUs_nombre(String us_nombre) {
        this.us_nombre = us_nombre;
    }
}
