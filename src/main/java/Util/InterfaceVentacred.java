package Util;

import java.sql.Connection;

/** Retorno de una venta a credito (cuotas) hacia el formulario que la genero. */
public interface InterfaceVentacred {

    void GrabaPagoRollback(Connection con, int numcred) throws Exception;

    void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion);

    void GrabaPago(int numcred);
}
