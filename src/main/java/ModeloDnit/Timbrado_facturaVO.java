/*
 * Holds one authorization record of a branch: its ids and type, number, establishment and point of
 * issue, document number, start date, branch address and place ids and names, plus the issuing
 * company as a nested EmpresaDnitVO. XmlDEVO has flat timbrado_ and empresa_ fields that mirror
 * many of these, but nothing here copies values across, so a caller building a document must move
 * each value itself.
 */
package ModeloDnit;

/** Timbrado vigente de una sucursal, con su empresa. */
public class Timbrado_facturaVO {
    private int tim_id;
    /**
     * Document type as an int id, with its text in tim_tipode_descripcion; the two are set
     * independently.
     */
    private int tim_tipode_id;
    private String tim_tipode_descripcion;
    /**
     * Number, establishment and point of issue are Strings, so any leading zeros the caller sets
     * are kept; the int tim_numerodocumento cannot keep them.
     */
    private String tim_numero;
    private String tim_establecimiento;
    private String tim_punto_expedicion;
    /**
     * XmlDEVO holds the matching timbrado_numeroDocumento as a String, so moving this int across
     * needs an explicit conversion, for example 42 to "42".
     */
    private int tim_numerodocumento;
    /**
     * Start date as text; no format is enforced.
     */
    private String tim_fechainicio;
    /**
     * Stored by reference: the getter returns the same EmpresaDnitVO object, so changes made
     * through it show up here; null until setEmpresa is called.
     */
    private EmpresaDnitVO empresa;
    private String tim_direccion;
    private String tim_numcasa;
    private String tim_sucursal;
    /**
     * Department, district and city each come as an int id plus a text name, set independently; an
     * unset id reads 0 and an unset name reads null.
     */
    private int tim_departamentoid;
    private String tim_departamento;
    private int tim_distritoid;
    private String tim_distrito;
    private int tim_ciudadid;
    private String tim_ciudad;

    public int getTim_id() {
        return tim_id;
    }

    public void setTim_id(int tim_id) {
        this.tim_id = tim_id;
    }

    public int getTim_tipode_id() {
        return tim_tipode_id;
    }

    public void setTim_tipode_id(int tim_tipode_id) {
        this.tim_tipode_id = tim_tipode_id;
    }

    public String getTim_tipode_descripcion() {
        return tim_tipode_descripcion;
    }

    public void setTim_tipode_descripcion(String tim_tipode_descripcion) {
        this.tim_tipode_descripcion = tim_tipode_descripcion;
    }

    public String getTim_numero() {
        return tim_numero;
    }

    public void setTim_numero(String tim_numero) {
        this.tim_numero = tim_numero;
    }

    public String getTim_establecimiento() {
        return tim_establecimiento;
    }

    public void setTim_establecimiento(String tim_establecimiento) {
        this.tim_establecimiento = tim_establecimiento;
    }

    public String getTim_punto_expedicion() {
        return tim_punto_expedicion;
    }

    public void setTim_punto_expedicion(String tim_punto_expedicion) {
        this.tim_punto_expedicion = tim_punto_expedicion;
    }

    public int getTim_numerodocumento() {
        return tim_numerodocumento;
    }

    public void setTim_numerodocumento(int tim_numerodocumento) {
        this.tim_numerodocumento = tim_numerodocumento;
    }

    public String getTim_fechainicio() {
        return tim_fechainicio;
    }

    public void setTim_fechainicio(String tim_fechainicio) {
        this.tim_fechainicio = tim_fechainicio;
    }

    public EmpresaDnitVO getEmpresa() {
        return empresa;
    }

    public void setEmpresa(EmpresaDnitVO empresa) {
        this.empresa = empresa;
    }

    public String getTim_direccion() {
        return tim_direccion;
    }

    public void setTim_direccion(String tim_direccion) {
        this.tim_direccion = tim_direccion;
    }

    public String getTim_numcasa() {
        return tim_numcasa;
    }

    public void setTim_numcasa(String tim_numcasa) {
        this.tim_numcasa = tim_numcasa;
    }

    public String getTim_sucursal() {
        return tim_sucursal;
    }

    public void setTim_sucursal(String tim_sucursal) {
        this.tim_sucursal = tim_sucursal;
    }

    public int getTim_departamentoid() {
        return tim_departamentoid;
    }

    public void setTim_departamentoid(int tim_departamentoid) {
        this.tim_departamentoid = tim_departamentoid;
    }

    public String getTim_departamento() {
        return tim_departamento;
    }

    public void setTim_departamento(String tim_departamento) {
        this.tim_departamento = tim_departamento;
    }

    public int getTim_distritoid() {
        return tim_distritoid;
    }

    public void setTim_distritoid(int tim_distritoid) {
        this.tim_distritoid = tim_distritoid;
    }

    public String getTim_distrito() {
        return tim_distrito;
    }

    public void setTim_distrito(String tim_distrito) {
        this.tim_distrito = tim_distrito;
    }

    public int getTim_ciudadid() {
        return tim_ciudadid;
    }

    public void setTim_ciudadid(int tim_ciudadid) {
        this.tim_ciudadid = tim_ciudadid;
    }

    public String getTim_ciudad() {
        return tim_ciudad;
    }

    public void setTim_ciudad(String tim_ciudad) {
        this.tim_ciudad = tim_ciudad;
    }
}
