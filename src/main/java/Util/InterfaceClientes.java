package Util;

/** Devuelve al formulario el cliente elegido en un buscador. */
public interface InterfaceClientes {

    void buscaCliente(String codigo);
}
