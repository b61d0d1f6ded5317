package Util;

/** Retorno de un buscador de productos al formulario que lo abrio. */
public interface InterfaceProductos {

    void buscaProductos(String codigo);

    void locProducto(String codigo, int deposito, String lote);
}
