/*
 * Links a production run to a consumed recipe input through two int ids, plus the recipe's code,
 * description and a date, all as Strings. The setters copy values straight into the fields.
 */
package Model;

/** Insumo de una produccion (tabla produccion_insumos). */
public class Produccion_insumosVO {

    /**
     * The two ids use the ipro_ prefix while the other fields use idpro_, and the accessors follow
     * each field's prefix exactly. Any mapping by property name has to use both prefixes.
     */
    private int ipro_idproduccion;
    private int ipro_idreceta;
    private String idpro_codigoreceta;
    private String idpro_detareceta;
    /**
     * The date is free text. No format is enforced.
     */
    private String idpro_fecha;

    public int getIpro_idproduccion() {
        return ipro_idproduccion;
    }

    public void setIpro_idproduccion(int ipro_idproduccion) {
        this.ipro_idproduccion = ipro_idproduccion;
    }

    public int getIpro_idreceta() {
        return ipro_idreceta;
    }

    public void setIpro_idreceta(int ipro_idreceta) {
        this.ipro_idreceta = ipro_idreceta;
    }

    public String getIdpro_codigoreceta() {
        return idpro_codigoreceta;
    }

    public void setIdpro_codigoreceta(String idpro_codigoreceta) {
        this.idpro_codigoreceta = idpro_codigoreceta;
    }

    public String getIdpro_detareceta() {
        return idpro_detareceta;
    }

    public void setIdpro_detareceta(String idpro_detareceta) {
        this.idpro_detareceta = idpro_detareceta;
    }

    public String getIdpro_fecha() {
        return idpro_fecha;
    }

    public void setIdpro_fecha(String idpro_fecha) {
        this.idpro_fecha = idpro_fecha;
    }
}
