-- Filas de referencia de la base principal. Cada grupo agrega las suyas al final.

-- G1: comunes
INSERT INTO usuario (us_nro, us_login, us_nombre) VALUES
    (1, 'admin', 'ADMINISTRADOR'),
    (2, 'caja', 'CAJERO');

-- G8: compras con los chasis del B/L SNKO800000001 y su listado de compras
INSERT INTO compras (com_id) VALUES (801), (802);
INSERT INTO detalle_compra (dc_compra, dc_chasis, dc_totalus, dc_docpagajapon) VALUES
    (801, 'NZE161-3012345', 5200, 150),
    (801, 'ZVW30-1234567', 6100, 150),
    (802, 'GP1-1045678', 4800, 150);
INSERT INTO listado_compras_junio (bl, chasis, modelo, color, ano, garantia, gastolocales, desconsolidada, flete) VALUES
    ('SNKO800000001', 'NZE161-3012345', 'TOYOTA COROLLA AXIO', 'BLANCO', '2015', 100, 80, 50, 900),
    ('SNKO800000001', 'ZVW30-1234567', 'TOYOTA PRIUS', 'GRIS', '2014', 100, 80, 50, 900),
    ('SNKO800000001', 'GP1-1045678', 'HONDA FIT HYBRID', 'ROJO', '2013', 100, 80, 50, 900);
