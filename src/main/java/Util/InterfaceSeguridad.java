package Util;

import Model.UsuarioVO;

/** Pasa el usuario que inicio sesion a un formulario. */
public interface InterfaceSeguridad {

    void Login(int usuario, boolean login, UsuarioVO usua);
}
