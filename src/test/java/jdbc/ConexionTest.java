/*
 * Exercises the connection helpers against a live database. Conexion hands out a new Connection on
 * each call. DB, DBHVN, DBUSADOS and DB1 are used through static state: conecta opens it,
 * executeSQLQuery leaves its rows in the static resultset, and desconecta releases it. CadConexion
 * keeps one connection whose transaction is driven by autocommit, commit and rollback. Tests using
 * the static helpers close them in finally, so a failed assertion does not leave shared state open
 * for the next test.
 */
package jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.ResultSet;
import org.junit.jupiter.api.Test;

/** Las clases de conexion contra el PostgreSQL local. */
class ConexionTest {

    @Test
    void conexionAbreUnaNuevaEnCadaLlamadaConDateStyleDMY() throws Exception {
        try (Connection a = Conexion.conectar(); Connection b = Conexion.conectar()) {
            assertNotSame(a, b);
            // The literal only equals 13 May when the session reads dates day first; under a
            // month-first style 13 is not a valid month and the cast fails.
            ResultSet rs = a.createStatement().executeQuery("select '13/05/2024'::date = date '2024-05-13'");
            assertTrue(rs.next() && rs.getBoolean(1));
        }
    }

    @Test
    void dbDejaElResultadoEnResultsetYDesconecta() throws Exception {
        DB.conecta();
        try {
            // Depends on the local data having row us_nro = 1 named ADMINISTRADOR.
            DB.executeSQLQuery("select us_nombre from usuario where us_nro = 1");
            assertTrue(DB.resultset.next());
            assertEquals("ADMINISTRADOR", DB.resultset.getString("us_nombre"));
        } finally {
            DB.desconecta();
        }
        // desconecta must null the static resultset so no later caller reads a stale result.
        assertNull(DB.resultset);
    }

    @Test
    void cadConexionConfirmaYDeshaceSobreLaMismaConexion() throws Exception {
        CadConexion.conectar();
        try {
            CadConexion.autocommit(false);
            // getConn must hand back the same connection each time, or rollback and commit would
            // act on a different connection than the inserts.
            assertSame(CadConexion.getConn(), CadConexion.getConn());
            CadConexion.getConn().createStatement().executeUpdate("insert into usuario (us_nro, us_nombre) values (9001, 'DESHECHO')");
            CadConexion.rollback();
            CadConexion.getConn().createStatement().executeUpdate("insert into usuario (us_nro, us_nombre) values (9002, 'CONFIRMADO')");
            CadConexion.commit();
        } finally {
            CadConexion.close();
        }
        // A separate connection sees only what was committed: 9001 was rolled back and 9002 must
        // be the only row. Deleting 9002 lets the test run again without a duplicate key.
        try (Connection cn = Conexion.conectar()) {
            ResultSet rs = cn.createStatement().executeQuery("select us_nro from usuario where us_nro in (9001, 9002)");
            assertTrue(rs.next());
            assertEquals(9002, rs.getInt(1));
            assertFalse(rs.next());
            cn.createStatement().executeUpdate("delete from usuario where us_nro = 9002");
        }
    }

    @Test
    void lasBasesNubeUsadosYBaseResponden() throws Exception {
        DBHVN.conecta();
        try {
            DBHVN.executeSQLQuery("select current_database()");
            assertTrue(DBHVN.resultset.next());
            assertTrue(DBHVN.resultset.getString(1).endsWith("_nube"));
        } finally {
            DBHVN.desconecta();
        }
        DBUSADOS.conecta();
        try {
            DBUSADOS.executeSqlPs("create temp table t (x int)");
            // executeSqlPs leaves a prepared statement in the static stmt; a CREATE TABLE reports
            // an update count of 0.
            assertEquals(0, DBUSADOS.stmt.executeUpdate());
        } finally {
            DBUSADOS.desconecta();
        }
        DB1.conecta();
        try (Connection base = CadConexion.conectarBASE()) {
            DB1.executeSQLQuery("select current_database()");
            assertTrue(DB1.resultset.next());
            ResultSet rs = base.createStatement().executeQuery("select current_database()");
            assertTrue(rs.next());
            // DB1 and conectarBASE must reach the same database.
            assertEquals(DB1.resultset.getString(1), rs.getString(1));
        } finally {
            DB1.desconecta();
        }
    }
}
