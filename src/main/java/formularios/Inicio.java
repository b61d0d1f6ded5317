package formularios;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import java.awt.EventQueue;
import java.lang.reflect.Constructor;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JDialog;
import jdbc.Conexion;

/**
 * STAND-IN del menu principal y del login, que no forman parte del proyecto:
 * abre un formulario con el usuario dado, sin saltar ningun control propio
 * del formulario.
 * Uso: Inicio formularios.Pinturas.FormGastoPrintura 1 [enteros del constructor...]
 *      Inicio formularios.FormGastoChapa usuario venc_nro moneda chasis
 */
public class Inicio {

    public static void main(String[] args) throws Exception {
        EventQueue.invokeAndWait(() -> {
            try {
                abrir(args).setVisible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        System.exit(0);
    }

    /** Crea el formulario (padre null, modal) y le pasa el usuario, sin mostrarlo. */
    public static JDialog abrir(String... args) throws Exception {
        int usuario = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        UsuarioVO usua = buscarUsuario(usuario);
        if (args[0].equals("formularios.FormGastoChapa")) {
            return abrirGastoChapa(usuario, Integer.parseInt(args[2]), Integer.parseInt(args[3]), args[4]);
        }
        Constructor<?> constructor = Class.forName(args[0]).getConstructors()[0];
        Object[] valores = new Object[constructor.getParameterCount()];
        valores[1] = true;
        for (int i = 2; i < valores.length; i++) {
            valores[i] = args.length > i ? Integer.parseInt(args[i]) : 0;
        }
        JDialog form = (JDialog) constructor.newInstance(valores);
        if (form instanceof InterfaceSeguridad) {
            ((InterfaceSeguridad) form).Login(usuario, true, usua);
        }
        try { // como el menu: los permisos por usuario van despues de crear el formulario
            form.getClass().getMethod("permisosusuario", int.class).invoke(null, usuario);
        } catch (NoSuchMethodException e) {
            // el formulario no tiene permisos por usuario
        }
        return form;
    }

    /** Como la lista de creditos: cliente del credito, formulario y pasarChapa (moneda 0 GS .. 4 EUR). */
    static JDialog abrirGastoChapa(int usuario, int venc_nro, int moneda, String chasis) throws Exception {
        String cliente;
        try (Connection cn = Conexion.conectar();
                PreparedStatement ps = cn.prepareStatement("select venc_cedula, coalesce(cli_nombre, '') from ventacre left join clientes on cli_cedula = venc_cedula where venc_nro = ?")) {
            ps.setInt(1, venc_nro);
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                throw new IllegalArgumentException("No existe el credito " + venc_nro);
            }
            FormGastoChapa.cli_cedula = rs.getString(1);
            cliente = rs.getString(1) + " - " + rs.getString(2);
        }
        FormGastoChapa form = new FormGastoChapa(null, true, 0, usuario);
        FormGastoChapa.txtCliente.setText(cliente);
        FormGastoChapa.pasarChapa(venc_nro, moneda, chasis);
        return form;
    }

    static UsuarioVO buscarUsuario(int usuario) throws Exception {
        try (Connection cn = Conexion.conectar();
                PreparedStatement ps = cn.prepareStatement("select us_nro, us_login, us_nombre from usuario where us_nro = ?")) {
            ps.setInt(1, usuario);
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                throw new IllegalArgumentException("No existe el usuario " + usuario);
            }
            UsuarioVO vo = new UsuarioVO();
            vo.setUs_nro(rs.getInt("us_nro"));
            vo.setUs_login(rs.getString("us_login"));
            vo.setUs_nombre(rs.getString("us_nombre"));
            return vo;
        }
    }
}
