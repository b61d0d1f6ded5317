-- Esquema de la base principal. Cada grupo de formularios agrega sus tablas al final.

-- G1: comunes
CREATE TABLE usuario (
    us_nro int PRIMARY KEY,
    us_login varchar(50),
    us_nombre varchar(100),
    us_borrado int DEFAULT 0
);
