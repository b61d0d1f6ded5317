/*
 * Holds the header of one paint sale as independent mutable fields: identity and customer, money
 * amounts, status flags, who and where it was recorded, and a separate group describing a
 * deletion. Each setter stores its argument unchanged, and nothing derives totals or checks that
 * fields agree, so the caller must set related fields together.
 */
package Model;

/** Cabecera de venta de pintura (tabla ventapintura_cab). */
public class VentaPinturaCabVO {

    /**
     * Sale number; 0 on a fresh instance.
     */
    private int vep_codigo;
    private String vep_cedula;
    /**
     * Date kept as text; its format is left to the caller.
     */
    private String vep_fecha;
    /**
     * Currency as an int code, while the detail class stores its currency as a String, so
     * converting between the two is the caller's job.
     */
    private int vep_moneda;
    /**
     * A double, so the item count can hold fractions.
     */
    private double vep_items;
    /**
     * vep_total, vep_compra, vep_comision and vep_entrega are stored separately; setting vep_total
     * to 100.0 leaves vep_compra and vep_entrega at 0.0 unless they are set too.
     */
    private double vep_total;
    private double vep_compra;
    private double vep_comision;
    private double vep_entrega;
    /**
     * vep_estado and vep_borrado are int flags defaulting to 0; this class gives no meaning to
     * particular values.
     */
    private int vep_estado;
    private int vep_borrado;
    /**
     * User number, workstation and company of the recording; vep_usuario has the same int type as
     * UsuarioVO.us_nro.
     */
    private int vep_usuario;
    private String vep_pc;
    private int vep_empresa;
    private int vep_tipo;
    private String vep_observacion;
    private String vep_chasis;
    /**
     * These four deletion fields are not filled by setVep_borrado; a caller that marks the sale
     * deleted must set each of them separately, otherwise they stay 0 or null.
     */
    private int vep_usuarioborrado;
    private String vep_pcborrado;
    /**
     * Deletion date-time kept as text.
     */
    private String vep_fechasctborrado;
    private String vep_motivoborrado;

    public int getVep_codigo() {
        return vep_codigo;
    }

    public void setVep_codigo(int vep_codigo) {
        this.vep_codigo = vep_codigo;
    }

    public String getVep_cedula() {
        return vep_cedula;
    }

    public void setVep_cedula(String vep_cedula) {
        this.vep_cedula = vep_cedula;
    }

    public String getVep_fecha() {
        return vep_fecha;
    }

    public void setVep_fecha(String vep_fecha) {
        this.vep_fecha = vep_fecha;
    }

    public int getVep_moneda() {
        return vep_moneda;
    }

    public void setVep_moneda(int vep_moneda) {
        this.vep_moneda = vep_moneda;
    }

    public double getVep_items() {
        return vep_items;
    }

    public void setVep_items(double vep_items) {
        this.vep_items = vep_items;
    }

    public double getVep_total() {
        return vep_total;
    }

    public void setVep_total(double vep_total) {
        this.vep_total = vep_total;
    }

    public double getVep_compra() {
        return vep_compra;
    }

    public void setVep_compra(double vep_compra) {
        this.vep_compra = vep_compra;
    }

    public double getVep_comision() {
        return vep_comision;
    }

    public void setVep_comision(double vep_comision) {
        this.vep_comision = vep_comision;
    }

    public double getVep_entrega() {
        return vep_entrega;
    }

    public void setVep_entrega(double vep_entrega) {
        this.vep_entrega = vep_entrega;
    }

    public int getVep_estado() {
        return vep_estado;
    }

    public void setVep_estado(int vep_estado) {
        this.vep_estado = vep_estado;
    }

    public int getVep_borrado() {
        return vep_borrado;
    }

    public void setVep_borrado(int vep_borrado) {
        this.vep_borrado = vep_borrado;
    }

    public int getVep_usuario() {
        return vep_usuario;
    }

    public void setVep_usuario(int vep_usuario) {
        this.vep_usuario = vep_usuario;
    }

    public String getVep_pc() {
        return vep_pc;
    }

    public void setVep_pc(String vep_pc) {
        this.vep_pc = vep_pc;
    }

    public int getVep_empresa() {
        return vep_empresa;
    }

    public void setVep_empresa(int vep_empresa) {
        this.vep_empresa = vep_empresa;
    }

    public int getVep_tipo() {
        return vep_tipo;
    }

    public void setVep_tipo(int vep_tipo) {
        this.vep_tipo = vep_tipo;
    }

    public String getVep_observacion() {
        return vep_observacion;
    }

    public void setVep_observacion(String vep_observacion) {
        this.vep_observacion = vep_observacion;
    }

    public String getVep_chasis() {
        return vep_chasis;
    }

    public void setVep_chasis(String vep_chasis) {
        this.vep_chasis = vep_chasis;
    }

    public int getVep_usuarioborrado() {
        return vep_usuarioborrado;
    }

    public void setVep_usuarioborrado(int vep_usuarioborrado) {
        this.vep_usuarioborrado = vep_usuarioborrado;
    }

    public String getVep_pcborrado() {
        return vep_pcborrado;
    }

    public void setVep_pcborrado(String vep_pcborrado) {
        this.vep_pcborrado = vep_pcborrado;
    }

    public String getVep_fechasctborrado() {
        return vep_fechasctborrado;
    }

    public void setVep_fechasctborrado(String vep_fechasctborrado) {
        this.vep_fechasctborrado = vep_fechasctborrado;
    }

    public String getVep_motivoborrado() {
        return vep_motivoborrado;
    }

    public void setVep_motivoborrado(String vep_motivoborrado) {
        this.vep_motivoborrado = vep_motivoborrado;
    }
}
