/*
 * Holds per-machine settings: default currency, deposit and company as int codes, plus one String
 * setting for receipt printing. The values are stored as given and default to 0 or null.
 */
package Model;

/** Configuracion de la maquina (tabla pancontrol). */
public class PanControlVO {

    private int pc_moneda;
    private int pc_deposito;
    private int pc_empresa;
    /**
     * Stored as text and never parsed or checked by this class.
     */
    private String pc_implegalRecibo;

    public int getPc_moneda() {
        return pc_moneda;
    }

    public void setPc_moneda(int pc_moneda) {
        this.pc_moneda = pc_moneda;
    }

    public int getPc_deposito() {
        return pc_deposito;
    }

    public void setPc_deposito(int pc_deposito) {
        this.pc_deposito = pc_deposito;
    }

    public int getPc_empresa() {
        return pc_empresa;
    }

    public void setPc_empresa(int pc_empresa) {
        this.pc_empresa = pc_empresa;
    }

    public String getPc_implegalRecibo() {
        return pc_implegalRecibo;
    }

    public void setPc_implegalRecibo(String pc_implegalRecibo) {
        this.pc_implegalRecibo = pc_implegalRecibo;
    }
}
