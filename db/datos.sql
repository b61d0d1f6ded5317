-- Filas de referencia de la base principal. Cada grupo agrega las suyas al final.

-- G1: comunes
INSERT INTO usuario (us_nro, us_login, us_nombre) VALUES
    (1, 'admin', 'ADMINISTRADOR'),
    (2, 'caja', 'CAJERO');

-- G2: tipos de gasto, ubicaciones, una categoría y productos de pinturas con stock
INSERT INTO tip_gasto_pintura (t_codigo, t_descripcion) VALUES
    (200, 'ALQUILER'),
    (201, 'SERVICIOS'),
    (202, 'VARIOS');
INSERT INTO ubicacion_pintura (ubs_id, ubs_descripcion) VALUES
    (1, 'DEPOSITO'),
    (2, 'LABORATORIO'),
    (3, 'SHOW ROOM');
INSERT INTO clasificacion_pintura (clp_id, clp_nombre) VALUES (200, 'ESMALTES');
INSERT INTO productos_pintura (prp_cod, prp_codigo, prp_descripcion, prp_stock, prp_stockminimo, prp_compra,
    prp_venta1, prp_venta2, prp_venta3, prp_usuario, prp_fechaingreso, prp_maquina, prp_borrado, prp_deposito,
    prp_estado, prp_proveedor, prp_observacion, prp_categoria, prp_tipo, prp_unidad, prp_cantunidad, prp_totalunidad) VALUES
    (200, 'G2-ESM-ROJO', 'ESMALTE SINTETICO ROJO 1 L', 15, 2, 45000, 65000, 62000, 60000, 1, '02/01/2025', 'PC', 0, 1, 1, 0, '', 200, 0, 0, 0, 0),
    (201, 'G2-BASE-BL', 'BASE BLANCA (MATERIA PRIMA) 1 L', 4, 1, 30000, 0, 0, 0, 1, '02/01/2025', 'PC', 0, 1, 1, 0, '', 200, 1, 1, 1000, 4000);
INSERT INTO movimiento_stock (ms_codproducto, ms_cantidad, ms_ubicacion, ms_unidad, ms_cantidad_unidad) VALUES
    ('G2-ESM-ROJO', 10, 1, 0, 0),
    ('G2-ESM-ROJO', 5, 3, 0, 0),
    ('G2-BASE-BL', 4, 1, 1, 4000);
