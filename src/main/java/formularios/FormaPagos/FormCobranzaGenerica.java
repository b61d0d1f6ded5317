package formularios.FormaPagos;

/** Formulario de cobranzas: aqui solo sus selectores de cotizacion (utGen.aCotizacionDelDia). */
public class FormCobranzaGenerica {

    public static final int COTIZACION_COMPRA = 1;
    public static final int COTIZACION_VENTA = 2;
}
